/*
 * Wraps a TextView that is itself the layout root, together with an integer variant supplied by
 * the caller.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of a layout whose root is a single TextView (a Chip in R.layout.item_chip). */
public final class ChipBinding implements ViewBinding {
    /**
     * Stored as given. Nothing in this class reads it.
     */
    public final int variant;

    @NonNull
    public final TextView rootView;

    public ChipBinding(@NonNull TextView rootView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }
}
