/*
 * Wraps a ConstraintLayout holding two images and exposes them under two pairs of names: ivBack
 * and ivHome are the same ImageView objects as bgPrimary and bgFavorite. bind finds the pair by
 * the back and home ids.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seltavia.aitranslator.R;

/**
 * A block of two images on a ConstraintLayout: an empty-state or result header, or (bind) a
 * screen's header bar, whose two images are back and home.
 */
public final class FavoriteItemBinding implements ViewBinding {
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView bgPrimary;

    @NonNull
    public final ImageView bgFavorite;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivHome;

    /**
     * Because both name pairs get the same two views, a change made through ivBack shows through
     * bgPrimary, and a change through ivHome shows through bgFavorite.
     */
    public FavoriteItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgPrimary,
                               @NonNull ImageView bgFavorite, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.bgPrimary = bgPrimary;
        this.bgFavorite = bgFavorite;
        this.ivBack = bgPrimary;
        this.ivHome = bgFavorite;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteItemBinding bind(@NonNull View rootView) {
        // The findViewById results are passed on unchecked, and variant is fixed at 2 for every
        // binding made this way.
        return new FavoriteItemBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.ivBack),
                rootView.findViewById(R.id.ivHome), 2);
    }
}
