/*
 * Groups a translator header's back, history, more and premium icons under their ConstraintLayout
 * root. It only stores what its constructor is given: there is no inflate or bind, so the caller
 * must find the four icons itself.
 */
package com.seltavia.aitranslator.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of the translator's header bar (R.layout.layout_header_translator). */
public final class HeaderBarBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivHistory;
    @NonNull public final ImageView ivMore;
    @NonNull public final ImageView ivPremium;

    /**
     * The order is back, history, more, premium; all four are ImageView, so a swapped pair
     * compiles and wires the wrong click target.
     */
    public HeaderBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivHistory, @NonNull ImageView ivMore, @NonNull ImageView ivPremium) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivHistory = ivHistory;
        this.ivMore = ivMore;
        this.ivPremium = ivPremium;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
