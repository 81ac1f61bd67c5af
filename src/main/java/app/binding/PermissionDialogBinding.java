/*
 * Wraps a permission dialog with a close icon, a message and an enable action on a LinearLayout
 * root. inflate builds it from dialog_word_lock_permission and delegates to bind, which resolves
 * the three children by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.seltavia.aitranslator.R;

/** View binding of layout dialog_word_lock_permission. */
public final class PermissionDialogBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView ivClose;
    public final TextView tvMessage;
    public final TextView tvEnable;

    private PermissionDialogBinding(LinearLayout rootView, ImageView ivClose, TextView tvMessage, TextView tvEnable) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvMessage = tvMessage;
        this.tvEnable = tvEnable;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PermissionDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PermissionDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; addView below attaches when asked, and that
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_word_lock_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No child is required: an absent id leaves its field null. A root that is not a LinearLayout,
     * or a child of another widget type, throws ClassCastException.
     */
    public static PermissionDialogBinding bind(View rootView) {
        return new PermissionDialogBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.ivClose),
                (TextView) rootView.findViewById(R.id.tvMessage),
                (TextView) rootView.findViewById(R.id.tvEnable));
    }
}
