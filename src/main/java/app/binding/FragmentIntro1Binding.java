/*
 * Binds the first intro page: a background image and a TemplateView on a ConstraintLayout root.
 * inflate creates the page layout, and bind finds the image by igIntro1 and the template by
 * nativeAd, throwing if either is absent.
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

public final class FragmentIntro1Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView background;

    /**
     * Filled from the nativeAd id, not from an id named after the field.
     */
    @NonNull
    public final TemplateView myTemplateFirst;

    public FragmentIntro1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView background, @NonNull TemplateView myTemplateFirst) {
        this.rootView = rootView;
        this.background = background;
        this.myTemplateFirst = myTemplateFirst;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntro1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntro1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the page root comes back for bind; attachToParent
        // set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_intro_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntro1Binding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so on a break the message names the view that
        // failed; if the image is present and the template is missing, it names the nativeAd id.
        missingId: {
            id = R.id.igIntro1;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }
            id = R.id.nativeAd;
            TemplateView myTemplateFirst = ViewBindings.findChildViewById(rootView, id);
            if (myTemplateFirst == null) {
                break missingId;
            }
            // The root cast throws ClassCastException if bind is given a view that is not a
            // ConstraintLayout.
            return new FragmentIntro1Binding((ConstraintLayout) rootView, background, myTemplateFirst);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
