/*
 * Binds the overlay permission dialog, whose LinearLayout root embeds two permission rows. bind
 * finds each row's root by id and binds it with LayoutPermissionRowBinding. The dialog then
 * exposes each row's title, description and toggle through overlayRow and bubbleRow.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.seltavia.aitranslator.R;

/** View binding of layout dialog_overlay_permission. */
public final class OverlayPermissionBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LayoutPermissionRowBinding overlayRow;
    public final LayoutPermissionRowBinding bubbleRow;

    private OverlayPermissionBinding(LinearLayout rootView, LayoutPermissionRowBinding overlayRow, LayoutPermissionRowBinding bubbleRow) {
        this.rootView = rootView;
        this.overlayRow = overlayRow;
        this.bubbleRow = bubbleRow;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OverlayPermissionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OverlayPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done below when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.dialog_overlay_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The overlay row is bound first. If a row id is absent, null reaches the nested bind, which
     * throws a NullPointerException on its first lookup, and each row's root must be a
     * LinearLayout.
     */
    public static OverlayPermissionBinding bind(View rootView) {
        return new OverlayPermissionBinding((LinearLayout) rootView,
                LayoutPermissionRowBinding.bind(rootView.findViewById(R.id.overlayRow)),
                LayoutPermissionRowBinding.bind(rootView.findViewById(R.id.bubbleRow)));
    }
}
