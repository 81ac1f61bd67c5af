/*
 * Groups the back, home and more icons of a header bar with their ConstraintLayout root; there is
 * no inflate or bind here, so callers must find the views themselves and pass them to the
 * constructor.
 */
package app.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Header bar of the learning screens (R.layout.layout_exercise_header): back, home, more. */
public final class ExerciseMenuBinding implements ViewBinding {
    /**
     * Kept exactly as passed in; nothing in this class reads it.
     */
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivHome;

    @NonNull
    public final ImageView ivMore;

    public ExerciseMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
                               @NonNull ImageView ivHome, @NonNull ImageView ivMore, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivHome = ivHome;
        this.ivMore = ivMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
