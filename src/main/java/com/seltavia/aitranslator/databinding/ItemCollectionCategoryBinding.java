/*
 * Holds one category row's icon, title and count views under a LinearLayout root. bind takes a row
 * that is already inflated, casts its root, and looks up the three children by id. It has no
 * inflate, so the row must be inflated elsewhere, one binding per row.
 */
package com.seltavia.aitranslator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.seltavia.aitranslator.R;

/** Binding of R.layout.item_collection_category: a category row of the collection detail. */
public final class ItemCollectionCategoryBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView icon;
    @NonNull public final TextView title;
    @NonNull public final TextView tvCount;

    public ItemCollectionCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull TextView title, @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCollectionCategoryBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast throws. findViewById searches the row's
        // whole subtree for each of the three ids.
        return new ItemCollectionCategoryBinding((LinearLayout) rootView, rootView.findViewById(R.id.icon),
                rootView.findViewById(R.id.title), rootView.findViewById(R.id.tvCount));
    }
}
