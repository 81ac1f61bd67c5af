/*
 * Wraps one permission row: a LinearLayout with a title, a description and a SwitchCompat toggle.
 * inflate builds it from layout_permission_row and delegates to bind. bind is also applied to rows
 * embedded in larger layouts, so it accepts any view whose root is a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.seltavia.aitranslator.R;

/** View binding of layout layout_permission_row. */
public final class LayoutPermissionRowBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView title;
    public final TextView description;
    public final SwitchCompat toggle;

    private LayoutPermissionRowBinding(LinearLayout rootView, TextView title, TextView description, SwitchCompat toggle) {
        this.rootView = rootView;
        this.title = title;
        this.description = description;
        this.toggle = toggle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutPermissionRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutPermissionRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; addView below attaches the row when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_permission_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casting a null rootView succeeds, so a null root fails only with a NullPointerException at
     * the first findViewById. A child missing from the row leaves its field null.
     */
    public static LayoutPermissionRowBinding bind(View rootView) {
        return new LayoutPermissionRowBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.title),
                (TextView) rootView.findViewById(R.id.description),
                (SwitchCompat) rootView.findViewById(R.id.toggle));
    }
}
