/*
 * Holds the message text and the OK and Cancel text views of a confirm dialog whose root is a
 * LinearLayout; inflate creates the tree and bind collects the three children by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.seltavia.aitranslator.R;

/** View binding of layout dialog_confirm_settings. */
public final class DialogConfirmBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView tvMessage;
    public final TextView tvOk;
    public final TextView tvCancel;

    private DialogConfirmBinding(LinearLayout rootView, TextView tvMessage, TextView tvOk, TextView tvCancel) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
        this.tvOk = tvOk;
        this.tvCancel = tvCancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the returned view is the dialog root; parent is needed only
     * when attachToParent is true.
     */
    public static DialogConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_confirm_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogConfirmBinding bind(View rootView) {
        // The lookups use findViewById with no presence check, so a view missing from the layout
        // leaves its field null instead of throwing as the checked bindings do.
        return new DialogConfirmBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.tvMessage),
                (TextView) rootView.findViewById(R.id.tvOk),
                (TextView) rootView.findViewById(R.id.tvCancel));
    }
}
