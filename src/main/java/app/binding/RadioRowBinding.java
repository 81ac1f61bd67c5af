/*
 * Holds the views of a list row with a radio button, a name text and one more view, along with its
 * root, for a family of layouts told apart by variant. The dedicated constructor fixes variant 5
 * with a ConstraintLayout root, and the general one takes variant from the caller. getRoot casts
 * rootView by variant: 2 to XFrameLayout, 6 to LinearLayout, and every other value to
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.seltavia.aitranslator.view.XFrameLayout;

public final class RadioRowBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class was bound
    public final int variant;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View rbLang;

    /**
     * Typed as Object, so callers need a cast; the variant 5 constructor stores a ConstraintLayout
     * here.
     */
    @NonNull
    public final Object root1;

    @NonNull
    public final View txtName;

    @NonNull
    public final View view1;

    public RadioRowBinding(@NonNull ViewGroup rootView, @NonNull View rbLang, @NonNull Object root1,
                           @NonNull View txtName, @NonNull View view1, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.rbLang = rbLang;
        this.root1 = root1;
        this.txtName = txtName;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
                return (XFrameLayout) rootView;
            case 3:
                return (ConstraintLayout) rootView;
            case 4:
                return (ConstraintLayout) rootView;
            case 5:
                return (ConstraintLayout) rootView;
            case 6:
                return (LinearLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    /**
     * The parameter order puts view1 before txtName, the reverse of the general constructor.
     */
    public RadioRowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialRadioButton rbLang,
                           @NonNull ConstraintLayout root1, @NonNull ImageView view1,
                           @NonNull TextView txtName) {
        variant = 5;
        this.rootView = rootView;
        this.rbLang = rbLang;
        this.root1 = root1;
        this.view1 = view1;
        this.txtName = txtName;
    }
}
