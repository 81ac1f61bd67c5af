/*
 * Holds a ConstraintLayout and three child views under two sets of names. The constructor assigns
 * ivBack, ivHome and tvTitle to the same objects as ivIcon, ivFlag and tvLabelLang. There is no
 * inflate or bind, so callers look the views up themselves and pass them in.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * A row of two icons and a label. Variant 3 is the learning screens' header bar: back, home,
 * title (the same views under those names).
 */
public final class ItemBinding implements ViewBinding {
    /**
     * Stored unchanged. The class never branches on it, so both sets of names are filled whatever
     * its value.
     */
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final ImageView ivFlag;

    @NonNull
    public final TextView tvLabelLang;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivHome;

    @NonNull
    public final TextView tvTitle;

    public ItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIcon, @NonNull ImageView ivFlag,
                       @NonNull TextView tvLabelLang, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivFlag = ivFlag;
        this.tvLabelLang = tvLabelLang;
        // Aliases, not copies: ivBack is ivIcon, ivHome is ivFlag and tvTitle is tvLabelLang, so a
        // change made through one name shows through the other.
        this.ivBack = ivIcon;
        this.ivHome = ivFlag;
        this.tvTitle = tvLabelLang;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
