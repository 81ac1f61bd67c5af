/*
 * Binds an icon and a title text inside a LinearLayout, either from an existing view tree or by
 * inflating a layout. bind looks up both children and records variant 0. inflate inflates a layout
 * resource without a parent, looks the children up under different IDs and records variant 1. Both
 * throw NullPointerException naming the first child not found, and getRoot returns rootView
 * whatever the variant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.util.MiscUtils;

public final class IconTextBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class was bound
    public final int variant;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imvIcon;

    @NonNull
    public final TextView tvTitle;

    public IconTextBinding(@NonNull LinearLayout rootView, @NonNull ImageView imvIcon,
                           @NonNull TextView tvTitle, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.imvIcon = imvIcon;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the error names the icon if it is missing and
        // otherwise the title.
        int id = 2131296727;
        ImageView imvIcon = (ImageView) MiscUtils.findViewInChildren(rootView, 2131296727);
        if (imvIcon != null) {
            id = 2131297426;
            TextView tvTitle = (TextView) MiscUtils.findViewInChildren(rootView, 2131297426);
            if (tvTitle != null) {
                return new IconTextBinding((LinearLayout) rootView, imvIcon, tvTitle, 0);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent with attachToRoot false returns the inflated root detached,
        // leaving the caller to add it to a hierarchy.
        View root = inflater.inflate(2131493067, null, false);
        // Here id is advanced only after the title lookup fails. A missing icon reports this first
        // ID; a missing title reaches the assignment below and reports the second.
        int id = 2131296734;
        ImageView imvIcon = (ImageView) MiscUtils.findViewInChildren(root, 2131296734);
        if (imvIcon != null) {
            LinearLayout rootLayout = (LinearLayout) root;
            TextView tvTitle = (TextView) MiscUtils.findViewInChildren(root, 2131297495);
            if (tvTitle != null) {
                return new IconTextBinding(rootLayout, imvIcon, tvTitle, 1);
            }
            id = 2131297495;
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
