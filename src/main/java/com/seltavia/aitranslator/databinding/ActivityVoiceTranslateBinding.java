/*
 * Holds typed references to the voice-translate screen's two text views, four image views and
 * banner container, so callers look them up once rather than on every use. inflate builds the
 * layout without attaching it, adds it to the parent itself when asked, and hands the root to
 * bind. bind finds each child by id in a fixed order, fails on the first one absent, and passes
 * all of them to the constructor. getRoot and main both expose the same ConstraintLayout.
 */
package com.seltavia.aitranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seltavia.aitranslator.R;

/** Binding of R.layout.activity_voice_translate; main is the root. */
public final class ActivityVoiceTranslateBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout main;
    @NonNull public final TextView tvFirst;
    @NonNull public final TextView tvSecond;
    @NonNull public final ImageView ivMicVoice;
    @NonNull public final ImageView ivBgMicVoice;
    @NonNull public final ImageView ivReverse;
    @NonNull public final ImageView ivBack;
    @NonNull public final FrameLayout bannerAd;

    public ActivityVoiceTranslateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFirst, @NonNull TextView tvSecond, @NonNull ImageView ivMicVoice, @NonNull ImageView ivBgMicVoice, @NonNull ImageView ivReverse, @NonNull ImageView ivBack, @NonNull FrameLayout bannerAd) {
        this.rootView = rootView;
        // main and rootView are the same object because the layout's root is itself the view
        // behind main, so getRoot and main always agree.
        this.main = rootView;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.ivMicVoice = ivMicVoice;
        this.ivBgMicVoice = ivBgMicVoice;
        this.ivReverse = ivReverse;
        this.ivBack = ivBack;
        this.bannerAd = bannerAd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVoiceTranslateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVoiceTranslateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets parent supply the root's layout params while the
        // call still returns the inflated root, not the parent.
        View root = inflater.inflate(R.layout.activity_voice_translate, parent, false);
        // When attachToParent is true, parent must be non-null, or this line throws a
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityVoiceTranslateBinding bind(@NonNull View rootView) {
        // id always holds the id being searched, so a failure reports the exact view. Lookups stop
        // at the first null: with tvSecond absent, the message names tvSecond and the image views
        // are never searched.
        int id = 0;
        id = R.id.tvFirst;
        TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
        if (tvFirst == null) throw missing(rootView, id);
        id = R.id.tvSecond;
        TextView tvSecond = ViewBindings.findChildViewById(rootView, id);
        if (tvSecond == null) throw missing(rootView, id);
        id = R.id.ivMicVoice;
        ImageView ivMicVoice = ViewBindings.findChildViewById(rootView, id);
        if (ivMicVoice == null) throw missing(rootView, id);
        id = R.id.ivBgMicVoice;
        ImageView ivBgMicVoice = ViewBindings.findChildViewById(rootView, id);
        if (ivBgMicVoice == null) throw missing(rootView, id);
        id = R.id.ivReverse;
        ImageView ivReverse = ViewBindings.findChildViewById(rootView, id);
        if (ivReverse == null) throw missing(rootView, id);
        id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) throw missing(rootView, id);
        id = R.id.bannerAd;
        FrameLayout bannerAd = ViewBindings.findChildViewById(rootView, id);
        if (bannerAd == null) throw missing(rootView, id);
        // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new ActivityVoiceTranslateBinding((ConstraintLayout) rootView, tvFirst, tvSecond, ivMicVoice, ivBgMicVoice, ivReverse, ivBack, bannerAd);
    }

    /**
     * Returns rather than throws the exception, so each call site reads throw missing(...).
     * getResourceName turns the numeric id into its package:type/name form for the message.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
