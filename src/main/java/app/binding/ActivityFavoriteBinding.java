/*
 * Holds typed references into the favorites screen. Inflation happens elsewhere: inflate delegates
 * to FavoriteBindingInflater and casts the result. The constructor wraps the toolbar view in the
 * nested Toolbar holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lutech.ads.nativead.TemplateView;
import com.seltavia.aitranslator.R;

import app.favorites.FavoriteBindingInflater;

/** Binding of R.layout.activity_favorite; inflate goes through app.favorites.FavoriteBindingInflater. */
public final class ActivityFavoriteBinding implements ViewBinding {
    /** The toolbar: delete-all and back. */
    public static final class Toolbar {
        @NonNull public final View root;
        @NonNull public final ImageView ivDelete;
        @NonNull public final ImageView ivBack;

        /**
         * This constructor is package-private, so only code in app.binding builds a Toolbar. The
         * lookups are scoped to the toolbar view, so views with the same ids elsewhere on the
         * screen are not picked up.
         */
        Toolbar(@NonNull View root) {
            this.root = root;
            this.ivDelete = root.findViewById(R.id.ivDelete);
            this.ivBack = root.findViewById(R.id.ivBack);
        }
    }

    @NonNull private final ConstraintLayout rootView;
    /** The empty state, shown when the loaded list is empty. */
    @NonNull public final Group groupNoFavorite;
    /**
     * A ConstraintLayout Group, so setting its visibility shows or hides all the views it
     * references together.
     */
    @NonNull public final Group groupLoading;
    @NonNull public final TemplateView nativeAds;
    @NonNull public final RecyclerView rvFavorite;
    /**
     * A FavoriteItemBinding included directly in the screen, separate from the rows of rvFavorite.
     */
    @NonNull public final FavoriteItemBinding itemFavorite;
    @NonNull public final Toolbar layoutToolbar;

    public ActivityFavoriteBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupNoFavorite,
            @NonNull Group groupLoading, @NonNull TemplateView nativeAds, @NonNull RecyclerView rvFavorite,
            @NonNull FavoriteItemBinding itemFavorite, @NonNull View toolbar) {
        this.rootView = rootView;
        this.groupNoFavorite = groupNoFavorite;
        this.groupLoading = groupLoading;
        this.nativeAds = nativeAds;
        this.rvFavorite = rvFavorite;
        this.itemFavorite = itemFavorite;
        this.layoutToolbar = new Toolbar(toolbar);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
        // Throws ClassCastException if the inflater returns any other type.
        return (ActivityFavoriteBinding) FavoriteBindingInflater.INSTANCE.invoke(inflater);
    }
}
