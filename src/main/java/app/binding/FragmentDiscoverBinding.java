/*
 * Collects the Discover screen's two feature panels, their two images and a nativeAds TemplateView
 * under a ConstraintLayout root. inflate creates the fragment layout, and bind finds the five
 * children in a fixed order, stopping at the first one that is missing. The binding only keeps
 * references; the views belong to the inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lutech.ads.nativead.TemplateView;
import com.seltavia.aitranslator.R;

public final class FragmentDiscoverBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCryTranslate;

    @NonNull
    public final ConstraintLayout clValteNix;

    @NonNull
    public final ImageView ivImgCry;

    @NonNull
    public final ImageView ivImgPet;

    @NonNull
    public final TemplateView nativeAds;

    /**
     * The fields are public and final, so once bound they always point at the same views; to
     * rebind, call bind again on a fresh root.
     */
    public FragmentDiscoverBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clCryTranslate, @NonNull ConstraintLayout clValteNix, @NonNull ImageView ivImgCry, @NonNull ImageView ivImgPet, @NonNull TemplateView nativeAds) {
        this.rootView = rootView;
        this.clCryTranslate = clCryTranslate;
        this.clValteNix = clValteNix;
        this.ivImgCry = ivImgCry;
        this.ivImgPet = ivImgPet;
        this.nativeAds = nativeAds;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Unattached inflation makes inflate return the fragment root itself, which is what the
        // ConstraintLayout cast in bind expects.
        View root = inflater.inflate(R.layout.fragment_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDiscoverBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_cry_translate;
            ConstraintLayout clCryTranslate = ViewBindings.findChildViewById(rootView, id);
            if (clCryTranslate == null) {
                break missingId;
            }
            // The panel stored as clValteNix comes from the cl_pet_translate id, so any change to
            // that id in the layout must be matched here.
            id = R.id.cl_pet_translate;
            ConstraintLayout clValteNix = ViewBindings.findChildViewById(rootView, id);
            if (clValteNix == null) {
                break missingId;
            }
            id = R.id.iv_img_cry;
            ImageView ivImgCry = ViewBindings.findChildViewById(rootView, id);
            if (ivImgCry == null) {
                break missingId;
            }
            id = R.id.iv_img_pet;
            ImageView ivImgPet = ViewBindings.findChildViewById(rootView, id);
            if (ivImgPet == null) {
                break missingId;
            }
            // The ad view is required like the others: a layout without nativeAds makes bind throw
            // rather than return a partial binding.
            id = R.id.nativeAds;
            TemplateView nativeAds = ViewBindings.findChildViewById(rootView, id);
            if (nativeAds == null) {
                break missingId;
            }
            return new FragmentDiscoverBinding((ConstraintLayout) rootView, clCryTranslate, clValteNix, ivImgCry, ivImgPet, nativeAds);
        }
        // Reached only through a break, with id naming the lookup that came back null.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
