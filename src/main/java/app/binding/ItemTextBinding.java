/*
 * Binds a layout whose root is itself the TextView, so the root and every text field refer to one
 * widget.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** Binding of a layout whose root TextView is the text (R.layout.item_text, the language chips). */
public final class ItemTextBinding implements ViewBinding {
    public final int variant;

    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView text;

    /** The same text under the names of the language chips (tvLanguage) and rows (tvTitle). */
    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvTitle;

    /**
     * All three text fields get the same text argument, so setting text through text, tvLanguage
     * or tvTitle changes the same widget; variant is stored as given.
     */
    public ItemTextBinding(@NonNull TextView rootView, @NonNull TextView text, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.text = text;
        this.tvLanguage = text;
        this.tvTitle = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTextBinding bind(@NonNull View rootView) {
        // Passes the root twice, as root and as text, and fixes variant at 1; this class has no
        // inflate, so the caller inflates the layout itself.
        return new ItemTextBinding((TextView) rootView, (TextView) rootView, 1);
    }
}
