/*
 * Holds references to the views of an ad container layout so callers can reach them without
 * repeated lookups. Two layouts share the class, and the variant field tells them apart. bind
 * looks up six children by ID in a fixed order and builds variant 1, while the seven-view
 * constructor fixes variant 0. getRoot reads variant to cast the stored root back, so variant and
 * the root's real class must agree.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltavia.aitranslator.view.XFrameLayout;
import com.lutech.ads.nativead.TemplateView;

import app.util.MiscUtils;

public final class AdContainerBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class was bound
    public final int variant;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final ImageView imvClose;

    @NonNull
    public final ImageView imvContent;

    /**
     * Typed as View because the constructors store different kinds of view here: bind passes an
     * ImageView and the variant 0 constructor a FrameLayout. template and tvAdsLabel likewise hold
     * TextViews in one case and a TemplateView and RecyclerView in the other.
     */
    @NonNull
    public final View frAdNative;

    @NonNull
    public final View llContent;

    @NonNull
    public final View template;

    @NonNull
    public final View tvAdsLabel;

    public AdContainerBinding(@NonNull ViewGroup rootView, @NonNull ImageView imvClose,
                              @NonNull ImageView imvContent, @NonNull View frAdNative,
                              @NonNull View llContent, @NonNull TextView template,
                              @NonNull TextView tvAdsLabel, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.imvClose = imvClose;
        this.imvContent = imvContent;
        this.frAdNative = frAdNative;
        this.llContent = llContent;
        this.template = template;
        this.tvAdsLabel = tvAdsLabel;
    }

    @NonNull
    public static AdContainerBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup about to run, so the first null result falls
        // through to the error path with that ID. If the first two views are found and the third
        // is not, the message names the third.
        int id = 2131296704;
        ImageView imvClose = (ImageView) MiscUtils.findViewInChildren(rootView, 2131296704);
        if (imvClose != null) {
            id = 2131296752;
            ImageView imvContent = (ImageView) MiscUtils.findViewInChildren(rootView, 2131296752);
            if (imvContent != null) {
                id = 2131296760;
                ImageView thirdImage = (ImageView) MiscUtils.findViewInChildren(rootView, 2131296760);
                if (thirdImage != null) {
                    id = 2131296812;
                    LinearLayout llContent = (LinearLayout) MiscUtils.findViewInChildren(rootView, 2131296812);
                    if (llContent != null) {
                        id = 2131297388;
                        TextView firstText = (TextView) MiscUtils.findViewInChildren(rootView, 2131297388);
                        if (firstText != null) {
                            id = 2131297485;
                            TextView secondText = (TextView) MiscUtils.findViewInChildren(rootView, 2131297485);
                            if (secondText != null) {
                                // The third image goes to frAdNative and the two texts to template
                                // and tvAdsLabel. The root must be a ConstraintLayout, or this
                                // cast throws ClassCastException instead of the missing-view
                                // error.
                                return new AdContainerBinding((ConstraintLayout) rootView, imvClose, imvContent,
                                        thirdImage, llContent, firstText, secondText, 1);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Variants 0 and 1 use ConstraintLayout roots; any other value is cast to XFrameLayout.
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            default:
                return (XFrameLayout) rootView;
        }
    }

    /**
     * Variant 0 constructor: it sets variant itself, so getRoot casts its ConstraintLayout root
     * back correctly.
     */
    public AdContainerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frAdNative,
                              @NonNull ImageView imvClose, @NonNull ImageView imvContent,
                              @NonNull LinearLayoutCompat llContent, @NonNull TemplateView template,
                              @NonNull RecyclerView tvAdsLabel) {
        variant = 0;
        this.rootView = rootView;
        this.frAdNative = frAdNative;
        this.imvClose = imvClose;
        this.imvContent = imvContent;
        this.llContent = llContent;
        this.template = template;
        this.tvAdsLabel = tvAdsLabel;
    }
}
