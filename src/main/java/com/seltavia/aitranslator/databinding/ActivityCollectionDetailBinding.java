/*
 * Maps the collection-detail screen's views to fields in one pass over an inflated
 * activity_collection_detail tree. Nested includes, the menu and the four category rows, get their
 * own bindings, so each row's inner views are reached through itemTodo, itemRepeat, itemDone or
 * itemAnnotations. inflate and bind both end in the private constructor, which does every lookup.
 */
package com.seltavia.aitranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lutech.ads.nativead.TemplateView;
import com.seltavia.aitranslator.R;

/** Binding of R.layout.activity_collection_detail; rcvCollection is the collection list. */
public final class ActivityCollectionDetailBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final DetailMenuBinding menu;
    @NonNull public final FrameLayout toolbarContainer;
    @NonNull public final TextView tvSelectCollection;
    @NonNull public final ImageView ivArrow;
    @NonNull public final TextView textTotalSentence;
    @NonNull public final ItemCollectionCategoryBinding itemTodo;
    @NonNull public final ItemCollectionCategoryBinding itemRepeat;
    @NonNull public final ItemCollectionCategoryBinding itemDone;
    @NonNull public final ItemCollectionCategoryBinding itemAnnotations;
    @NonNull public final TextView tvRandomQuizz;
    @NonNull public final View viewBlur;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final RecyclerView rcvCollection;
    @NonNull public final TemplateView nativeAds;

    private ActivityCollectionDetailBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // findViewById checks the root itself and then its descendants depth-first, returning the
        // first view with the id.
        menu = DetailMenuBinding.bind(rootView.findViewById(R.id.menu));
        toolbarContainer = rootView.findViewById(R.id.toolbarContainer);
        tvSelectCollection = rootView.findViewById(R.id.tvSelectCollection);
        ivArrow = rootView.findViewById(R.id.ivArrow);
        textTotalSentence = rootView.findViewById(R.id.textTotalSentence);
        // The four rows share one binding class. Each bind call works only inside its own include,
        // so their identical inner ids stay separate.
        itemTodo = ItemCollectionCategoryBinding.bind(rootView.findViewById(R.id.itemTodo));
        itemRepeat = ItemCollectionCategoryBinding.bind(rootView.findViewById(R.id.itemRepeat));
        itemDone = ItemCollectionCategoryBinding.bind(rootView.findViewById(R.id.itemDone));
        itemAnnotations = ItemCollectionCategoryBinding.bind(rootView.findViewById(R.id.itemAnnotations));
        tvRandomQuizz = rootView.findViewById(R.id.tvRandomQuizz);
        viewBlur = rootView.findViewById(R.id.viewBlur);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // rcvCollection and recyclerView name the same RecyclerView, found by R.id.recyclerView;
        // setting an adapter through one sets it for both.
        rcvCollection = recyclerView;
        nativeAds = rootView.findViewById(R.id.nativeAds);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent means the root is built without LayoutParams from its layout_
        // attributes.
        return bind(inflater.inflate(R.layout.activity_collection_detail, null, false));
    }

    @NonNull
    public static ActivityCollectionDetailBinding bind(@NonNull View rootView) {
        // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
        return new ActivityCollectionDetailBinding((ConstraintLayout) rootView);
    }
}
