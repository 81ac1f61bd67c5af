/*
 * Holds the views of the new-words card screen as a plain value holder. It finds nothing itself:
 * the caller passes every view, including the two language rows as ItemTextBinding and the header
 * as FavoriteItemBinding, and the binding only stores them.
 */
package com.seltavia.aitranslator.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.FavoriteItemBinding;
import app.binding.ItemTextBinding;
import com.lutech.ads.nativead.TemplateView;

/**
 * Binding of R.layout.activity_new_words (built by app.ui.learn.NewWordsBindingInflater): the word
 * card. The views keep the layout's ids; the screen reads them by role (tvSourceWord, tvNext, ...).
 */
public final class ActivityNewWordsBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final FrameLayout bannerContainer;
    @NonNull public final FrameLayout bannerContainerFill;
    /**
     * The language rows are nested bindings, so their inner views are reached through
     * layoutSourceLanguage and layoutTargetLanguage.
     */
    @NonNull public final ItemTextBinding layoutSourceLanguage;
    @NonNull public final ItemTextBinding layoutTargetLanguage;
    @NonNull public final ImageView ivVolumeSrc;
    @NonNull public final ImageView ivVolumeTarget;
    @NonNull public final ImageView ivReverse;
    /**
     * main is a separate field from rootView; getRoot returns rootView, not main.
     */
    @NonNull public final ConstraintLayout main;
    @NonNull public final TemplateView nativeAds;
    /**
     * header reuses FavoriteItemBinding, the same header type the learn-new-word binding uses.
     */
    @NonNull public final FavoriteItemBinding header;
    @NonNull public final TextView tvPrev;
    @NonNull public final TextView tvNext;
    /**
     * tvSourceWord and the other three texts are given directly by the caller, independent of the
     * nested language-row bindings.
     */
    @NonNull public final TextView tvSourceWord;
    @NonNull public final TextView tvSourceLanguage;
    @NonNull public final TextView tvTargetWord;
    @NonNull public final TextView tvTargetLanguage;

    public ActivityNewWordsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bannerContainer,
            @NonNull FrameLayout bannerContainerFill, @NonNull ItemTextBinding layoutSourceLanguage,
            @NonNull ItemTextBinding layoutTargetLanguage, @NonNull ImageView ivVolumeSrc, @NonNull ImageView ivVolumeTarget,
            @NonNull ImageView ivReverse, @NonNull ConstraintLayout main, @NonNull TemplateView nativeAds,
            @NonNull FavoriteItemBinding header, @NonNull TextView tvPrev, @NonNull TextView tvNext,
            @NonNull TextView tvSourceWord, @NonNull TextView tvSourceLanguage, @NonNull TextView tvTargetWord,
            @NonNull TextView tvTargetLanguage) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.bannerContainerFill = bannerContainerFill;
        this.layoutSourceLanguage = layoutSourceLanguage;
        this.layoutTargetLanguage = layoutTargetLanguage;
        this.ivVolumeSrc = ivVolumeSrc;
        this.ivVolumeTarget = ivVolumeTarget;
        this.ivReverse = ivReverse;
        this.main = main;
        this.nativeAds = nativeAds;
        this.header = header;
        this.tvPrev = tvPrev;
        this.tvNext = tvNext;
        this.tvSourceWord = tvSourceWord;
        this.tvSourceLanguage = tvSourceLanguage;
        this.tvTargetWord = tvTargetWord;
        this.tvTargetLanguage = tvTargetLanguage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
