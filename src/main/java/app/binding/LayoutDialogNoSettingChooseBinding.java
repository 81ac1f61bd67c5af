/*
 * Binds a confirmation dialog's content: a LinearLayout root with delete and cancel buttons, both
 * TextViews. inflate builds it from layout_dialog_no_setting_choose and passes it to bind. bind
 * requires both buttons and throws a NullPointerException naming the first missing one before any
 * instance exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seltavia.aitranslator.R;

/** Binding of R.layout.layout_dialog_no_setting_choose: confirm deleting the selected conversations. */
public final class LayoutDialogNoSettingChooseBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView btnDelete;
    @NonNull public final TextView btnCancel;

    public LayoutDialogNoSettingChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete, @NonNull TextView btnCancel) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDialogNoSettingChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogNoSettingChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is false here and is done by
        // addView below on request.
        View root = inflater.inflate(R.layout.layout_dialog_no_setting_choose, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LayoutDialogNoSettingChooseBinding bind(@NonNull View rootView) {
        // Checks run delete first, then cancel, and id tracks the current lookup, so with both
        // buttons absent the message names btnDelete.
        int id = 0;
        id = R.id.btnDelete;
        TextView btnDelete = ViewBindings.findChildViewById(rootView, id);
        if (btnDelete == null) throw missing(rootView, id);
        id = R.id.btnCancel;
        TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
        if (btnCancel == null) throw missing(rootView, id);
        // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
        return new LayoutDialogNoSettingChooseBinding((LinearLayout) rootView, btnDelete, btnCancel);
    }

    /**
     * Returns the exception for the caller to throw, with the package-qualified resource name
     * taken from the root's Resources.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
