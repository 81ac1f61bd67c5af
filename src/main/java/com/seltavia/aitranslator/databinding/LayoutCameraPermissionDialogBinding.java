/*
 * Holds the camera-permission dialog's single settings button under a LinearLayout root. inflate
 * builds the layout without attaching it, attaches it to the parent itself when asked, and passes
 * the root to bind. bind requires the button to exist and throws, naming its id, if it does not.
 */
package com.seltavia.aitranslator.databinding;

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

/** Binding of R.layout.layout_camera_permission_dialog: how to turn the quick translate on. */
public final class LayoutCameraPermissionDialogBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView btnGoToSetting;

    public LayoutCameraPermissionDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGoToSetting) {
        this.rootView = rootView;
        this.btnGoToSetting = btnGoToSetting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCameraPermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCameraPermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens on the next line, so the
        // inflated root is returned and bound.
        View root = inflater.inflate(R.layout.layout_camera_permission_dialog, parent, false);
        // attachToParent true needs a non-null parent, or this throws a NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LayoutCameraPermissionDialogBinding bind(@NonNull View rootView) {
        // Even with one lookup, id is kept in a variable so the error message reports the id that
        // was searched.
        int id = 0;
        id = R.id.btnGoToSetting;
        TextView btnGoToSetting = ViewBindings.findChildViewById(rootView, id);
        if (btnGoToSetting == null) throw missing(rootView, id);
        // The cast requires a LinearLayout root; any other type throws ClassCastException.
        return new LayoutCameraPermissionDialogBinding((LinearLayout) rootView, btnGoToSetting);
    }

    /**
     * Returns rather than throws, so bind can write throw missing(...). The resource name makes
     * the message readable in a crash log.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
