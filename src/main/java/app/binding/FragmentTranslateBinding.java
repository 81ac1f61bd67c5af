/*
 * Inflates the fragment_valte_nix_translate layout and exposes its root LinearLayout and twenty
 * child views as public final fields, so callers reach each view without repeating lookups. Both
 * inflate overloads end in bind, which runs every lookup once and passes the results to the
 * private constructor in a fixed order. An instance can only be made through inflate or bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.seltavia.aitranslator.R;

/** View binding of layout fragment_valte_nix_translate. */
public final class FragmentTranslateBinding implements ViewBinding {
    /**
     * Public here, and the same object getRoot returns: whatever view was handed to bind, cast to
     * LinearLayout.
     */
    public final LinearLayout rootView;

    public final LinearLayout clValteNix;
    public final TextView tvCurrentLanguage;
    public final TextView tvSpinnerLeft;
    public final ImageView ivSwap;
    public final TextView tvTargetLanguage;
    public final TextView tvSpinnerRight;
    public final ImageView ivPetStatus;
    public final TextView tvPetStatus;
    public final LinearLayout llRecord;
    public final ImageView ivBackRecord;
    public final TextView tvResultTitle;
    public final TextView tvResultSubtitle;
    public final LottieAnimationView lottieView;
    public final ImageView ivMicVoice;
    public final TextView hintView;
    public final TextView tvMessage;
    public final LinearLayout llAnimalVoice;
    public final TextView tvUploadVideo;
    public final TextView tvUploadRecord;
    public final FrameLayout nativeAds;

    /**
     * Private, so bind is the only caller. Several neighbouring parameters share a type, such as
     * the runs of TextView, so swapping two arguments still compiles but puts views under the
     * wrong names.
     */
    private FragmentTranslateBinding(LinearLayout rootView, LinearLayout clValteNix, TextView tvCurrentLanguage, TextView tvSpinnerLeft, ImageView ivSwap, TextView tvTargetLanguage, TextView tvSpinnerRight, ImageView ivPetStatus, TextView tvPetStatus, LinearLayout llRecord, ImageView ivBackRecord, TextView tvResultTitle, TextView tvResultSubtitle, LottieAnimationView lottieView, ImageView ivMicVoice, TextView hintView, TextView tvMessage, LinearLayout llAnimalVoice, TextView tvUploadVideo, TextView tvUploadRecord, FrameLayout nativeAds) {
        this.rootView = rootView;
        this.clValteNix = clValteNix;
        this.tvCurrentLanguage = tvCurrentLanguage;
        this.tvSpinnerLeft = tvSpinnerLeft;
        this.ivSwap = ivSwap;
        this.tvTargetLanguage = tvTargetLanguage;
        this.tvSpinnerRight = tvSpinnerRight;
        this.ivPetStatus = ivPetStatus;
        this.tvPetStatus = tvPetStatus;
        this.llRecord = llRecord;
        this.ivBackRecord = ivBackRecord;
        this.tvResultTitle = tvResultTitle;
        this.tvResultSubtitle = tvResultSubtitle;
        this.lottieView = lottieView;
        this.ivMicVoice = ivMicVoice;
        this.hintView = hintView;
        this.tvMessage = tvMessage;
        this.llAnimalVoice = llAnimalVoice;
        this.tvUploadVideo = tvUploadVideo;
        this.tvUploadRecord = tvUploadRecord;
        this.nativeAds = nativeAds;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build layout params from, so the root's layout_
     * attributes from the XML are not applied until the view is added to a parent elsewhere.
     */
    public static FragmentTranslateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attachToRoot false, so it returns the layout's own root
     * rather than the parent. The view is then added by hand when attachToParent is true, which
     * means a true flag needs a non-null parent. Passing parent still lets the inflater build
     * matching layout params even when the view is not attached.
     */
    public static FragmentTranslateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_valte_nix_translate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The cast of rootView throws ClassCastException for any view that is not a LinearLayout.
     * Children are found with plain findViewById and no null checks, so an ID absent from the
     * hierarchy leaves its field null here instead of failing at bind time. Each cast must match
     * the view's type in the layout, or it throws at this point.
     */
    public static FragmentTranslateBinding bind(View rootView) {
        return new FragmentTranslateBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.clValteNix),
                (TextView) rootView.findViewById(R.id.tvCurrentLanguage),
                (TextView) rootView.findViewById(R.id.tvSpinnerLeft),
                (ImageView) rootView.findViewById(R.id.ivSwap),
                (TextView) rootView.findViewById(R.id.tvTargetLanguage),
                (TextView) rootView.findViewById(R.id.tvSpinnerRight),
                (ImageView) rootView.findViewById(R.id.ivPetStatus),
                (TextView) rootView.findViewById(R.id.tvPetStatus),
                (LinearLayout) rootView.findViewById(R.id.llRecord),
                (ImageView) rootView.findViewById(R.id.ivBackRecord),
                (TextView) rootView.findViewById(R.id.tvResultTitle),
                (TextView) rootView.findViewById(R.id.tvResultSubtitle),
                (LottieAnimationView) rootView.findViewById(R.id.lottieView),
                (ImageView) rootView.findViewById(R.id.ivMicVoice),
                (TextView) rootView.findViewById(R.id.hintView),
                (TextView) rootView.findViewById(R.id.tvMessage),
                (LinearLayout) rootView.findViewById(R.id.llAnimalVoice),
                (TextView) rootView.findViewById(R.id.tvUploadVideo),
                (TextView) rootView.findViewById(R.id.tvUploadRecord),
                (FrameLayout) rootView.findViewById(R.id.nativeAds));
    }
}
