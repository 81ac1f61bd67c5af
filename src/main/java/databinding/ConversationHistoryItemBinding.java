/*
 * Holds the mixed history top bar's views, passed in already found. It performs no lookup, so the
 * caller must supply every view non-null.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** The mixed history's top bar: home, cancel/select-all of the selection mode, and the title. */
public final class ConversationHistoryItemBinding implements ViewBinding {
    /**
     * An int the creator supplies alongside the views; this class only stores it.
     */
    public final int variant;
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageView cancelSelection;
    @NonNull public final ImageView homeImageView;
    @NonNull public final TextView selectAllTextView;
    @NonNull public final TextView tvName;

    public ConversationHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancelSelection,
            @NonNull ImageView homeImageView, @NonNull TextView selectAllTextView, @NonNull TextView tvName, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.cancelSelection = cancelSelection;
        this.homeImageView = homeImageView;
        this.selectAllTextView = selectAllTextView;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the bar's ConstraintLayout, which a parent binding places inside its own layout.
        return rootView;
    }
}
