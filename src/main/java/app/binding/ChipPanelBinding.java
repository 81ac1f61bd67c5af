/*
 * Keeps references to a panel of two images and three level texts, filled by one of two
 * constructors. The variant-taking constructor stores a LinearLayout root in view1 and is meant
 * for variants 0 and 1. The second constructor sets variant 2, keeps its ConstraintLayout as cl1
 * and stores plain TextViews in view1 and view2. getRoot returns view1 or cl1 according to
 * variant.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ChipPanelBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class was bound
    public final int variant;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final ConstraintLayout cl1;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final TextView txtCurrentLevel;

    @NonNull
    public final TextView txtExp;

    @NonNull
    public final TextView txtNext;

    public ChipPanelBinding(@NonNull LinearLayout rootView, @NonNull View view2, @NonNull ConstraintLayout cl1,
                            @NonNull ImageView image1, @NonNull ImageView image2,
                            @NonNull TextView txtCurrentLevel, @NonNull TextView txtExp,
                            @NonNull TextView txtNext, int variant) {
        this.variant = variant;
        // The root is kept in view1 rather than a separate field, which is why getRoot casts view1
        // to LinearLayout for variants 0 and 1.
        this.view1 = rootView;
        this.view2 = view2;
        this.cl1 = cl1;
        this.image1 = image1;
        this.image2 = image2;
        this.txtCurrentLevel = txtCurrentLevel;
        this.txtExp = txtExp;
        this.txtNext = txtNext;
    }

    @Override
    @NonNull
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (LinearLayout) view1;
            case 1:
                return (LinearLayout) view1;
            default:
                // In variant 2, view1 holds a TextView, so the top-level view is the
                // ConstraintLayout cl1 and view1 must not be returned here.
                return cl1;
        }
    }

    public ChipPanelBinding(@NonNull ConstraintLayout cl1, @NonNull ImageView image1, @NonNull ImageView image2,
                            @NonNull TextView txtCurrentLevel, @NonNull TextView txtExp,
                            @NonNull TextView txtNext, @NonNull TextView view1, @NonNull TextView view2) {
        variant = 2;
        this.cl1 = cl1;
        this.image1 = image1;
        this.image2 = image2;
        this.txtCurrentLevel = txtCurrentLevel;
        this.txtExp = txtExp;
        this.txtNext = txtNext;
        this.view1 = view1;
        this.view2 = view2;
    }
}
