/*
 * Holds a stats row whose FrameLayout root carries an ImageView and a TextView. Callers pass in
 * views they have already found, and variant is stored alongside them.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of a stats row (layout 0x7f0c00b8): first the slice colour, second the language pair. */
public final class StatPairBinding implements ViewBinding {
    public final int variant;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView first;

    @NonNull
    public final TextView second;

    public StatPairBinding(@NonNull FrameLayout rootView, @NonNull ImageView first, @NonNull TextView second, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.first = first;
        this.second = second;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the FrameLayout as stored, with no cast.
        return rootView;
    }
}
