/*
 * Wraps a LinearLayout root and its single TextView child. bind looks the text up by ID and throws
 * NullPointerException naming that ID when it is absent; otherwise it records variant 1. getRoot
 * returns rootView for every variant.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.util.MiscUtils;

public final class SingleTextBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class was bound
    public final int variant;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView text1;

    public SingleTextBinding(@NonNull LinearLayout rootView, @NonNull TextView text1, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.text1 = text1;
    }

    @NonNull
    public static SingleTextBinding bind(@NonNull View rootView) {
        TextView text1 = (TextView) MiscUtils.findViewInChildren(rootView, 2131297426);
        if (text1 == null) {
            String missingId = rootView.getResources().getResourceName(2131297426);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast assumes the bound root is a LinearLayout; any other root type throws
        // ClassCastException here rather than the missing-view error.
        return new SingleTextBinding((LinearLayout) rootView, text1, 1);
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
