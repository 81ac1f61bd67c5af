/*
 * Groups a header's back, home and delete icons with their ConstraintLayout root. bind takes a
 * root that is already inflated, casts it, and looks up each icon by id before passing all four to
 * the constructor. There is no inflate, so the layout must be inflated elsewhere before bind is
 * called.
 */
package com.seltavia.aitranslator.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seltavia.aitranslator.R;

/** Binding of R.layout.layout_detail_header: back, home and delete. */
public final class DetailMenuBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivHome;
    @NonNull public final ImageView ivDelete;

    public DetailMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull ImageView ivHome, @NonNull ImageView ivDelete) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivHome = ivHome;
        this.ivDelete = ivDelete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailMenuBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout. findViewById searches the whole subtree under it,
        // so the icons need not be direct children.
        return new DetailMenuBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.ivBack),
                rootView.findViewById(R.id.ivHome), rootView.findViewById(R.id.ivDelete));
    }
}
