/*
 * Holds the pet-translate fragment's views: a loading overlay and its animation, a language-change
 * frame, the pet and language images, the playing and recording rows, a native-ad template, and
 * the text views for languages, texts, level, experience and voice name. Unlike most bindings
 * here, it has no inflate or bind. Whoever builds it must find every view and pass them to the
 * constructor. The fields carry no nullability annotations, and getRoot returns the public
 * rootView.
 */
package com.seltavia.aitranslator.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.lutech.ads.nativead.TemplateView;

/** View binding of layout fragment_translate_pet, built by app.valtenix.ui.TranslatePetBindingInflater. */
public final class FragmentTranslatePetBinding implements ViewBinding {
    /**
     * Public, unlike the private rootView of the other bindings, and the same object getRoot
     * returns.
     */
    public final ConstraintLayout rootView;

    public final ConstraintLayout consLoading;
    public final FrameLayout flChangeLanguage;
    public final ImageView imvBack;
    public final ImageView imvFrom;
    public final ImageView imvPet;
    public final ImageView imvTo;
    public final LinearLayout linearPlaying;
    public final LinearLayout linearRecording;
    public final LottieAnimationView lottieLoading;
    public final TemplateView nativeHolder;
    public final TextView title;
    public final TextView tvDstFrom;
    public final TextView tvDstTo;
    public final TextView tvExp;
    public final TextView tvLangFrom;
    public final TextView tvLangTo;
    public final TextView tvLevel;
    public final TextView tvSrcFrom;
    public final TextView tvSrcTo;
    public final TextView tvVoiceName;

    /**
     * After rootView, the parameters follow the alphabetical order of the field names. Ten are
     * TextView and four are ImageView, so swapping two arguments of the same type still compiles
     * but wires the wrong view.
     */
    public FragmentTranslatePetBinding(ConstraintLayout rootView, ConstraintLayout consLoading, FrameLayout flChangeLanguage, ImageView imvBack, ImageView imvFrom, ImageView imvPet, ImageView imvTo, LinearLayout linearPlaying, LinearLayout linearRecording, LottieAnimationView lottieLoading, TemplateView nativeHolder, TextView title, TextView tvDstFrom, TextView tvDstTo, TextView tvExp, TextView tvLangFrom, TextView tvLangTo, TextView tvLevel, TextView tvSrcFrom, TextView tvSrcTo, TextView tvVoiceName) {
        this.rootView = rootView;
        this.consLoading = consLoading;
        this.flChangeLanguage = flChangeLanguage;
        this.imvBack = imvBack;
        this.imvFrom = imvFrom;
        this.imvPet = imvPet;
        this.imvTo = imvTo;
        this.linearPlaying = linearPlaying;
        this.linearRecording = linearRecording;
        this.lottieLoading = lottieLoading;
        this.nativeHolder = nativeHolder;
        this.title = title;
        this.tvDstFrom = tvDstFrom;
        this.tvDstTo = tvDstTo;
        this.tvExp = tvExp;
        this.tvLangFrom = tvLangFrom;
        this.tvLangTo = tvLangTo;
        this.tvLevel = tvLevel;
        this.tvSrcFrom = tvSrcFrom;
        this.tvSrcTo = tvSrcTo;
        this.tvVoiceName = tvVoiceName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
