/*
 * Wraps the chat reply permission dialog: a LinearLayout with a message and two actions, close and
 * allow, all TextViews. inflate builds it from dialog_permission_chat_reply and passes it to bind,
 * which resolves the three children by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.seltavia.aitranslator.R;

/** View binding of layout dialog_permission_chat_reply. */
public final class PermissionChatReplyDialogBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView tvMessage;
    public final TextView tvClose;
    public final TextView tvAllow;

    private PermissionChatReplyDialogBinding(LinearLayout rootView, TextView tvMessage, TextView tvClose, TextView tvAllow) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.tvClose = tvClose;
        this.tvAllow = tvAllow;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PermissionChatReplyDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PermissionChatReplyDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; addView below attaches when asked, and that
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_permission_chat_reply, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No child is required: an absent id leaves its field null. A root that is not a LinearLayout,
     * or a child of another widget type, throws ClassCastException.
     */
    public static PermissionChatReplyDialogBinding bind(View rootView) {
        return new PermissionChatReplyDialogBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.tvMessage),
                (TextView) rootView.findViewById(R.id.tvClose),
                (TextView) rootView.findViewById(R.id.tvAllow));
    }
}
