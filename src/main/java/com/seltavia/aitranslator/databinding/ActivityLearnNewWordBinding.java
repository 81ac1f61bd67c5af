/*
 * Holds the views of the learn-new-word screen: the root, a main container, the word list and a
 * shared header binding. It does no inflating or lookups; whoever calls the constructor supplies
 * all four.
 */
package com.seltavia.aitranslator.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.FavoriteItemBinding;

/** Binding of R.layout.activity_learn_new_word (built by app.ui.learn.LearnNewWordBindingInflater). */
public final class ActivityLearnNewWordBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final LinearLayout main;
    @NonNull public final RecyclerView rvWords;
    @NonNull public final FavoriteItemBinding header;

    public ActivityLearnNewWordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
            @NonNull RecyclerView rvWords, @NonNull FavoriteItemBinding header) {
        this.rootView = rootView;
        this.main = main;
        this.rvWords = rvWords;
        this.header = header;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns rootView, which the caller passes separately from main and which may or may not
        // be the same view.
        return rootView;
    }
}
