/*
 * Holds the failure dialog's watch-ad and premium buttons under a LinearLayout root. inflate
 * builds the layout without attaching it, attaches it itself when asked, and hands the root to
 * bind. bind finds the two buttons in order and fails on the first one absent, before any binding
 * is created.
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

/** Binding of R.layout.layout_failed_dialog: watch an ad or go premium. */
public final class LayoutFailedDialogBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView btnWatchAd;
    @NonNull public final TextView btnPremium;

    public LayoutFailedDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnWatchAd, @NonNull TextView btnPremium) {
        this.rootView = rootView;
        this.btnWatchAd = btnWatchAd;
        this.btnPremium = btnPremium;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFailedDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFailedDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the inflated root as the return value while the parent
        // still shapes its layout params.
        View root = inflater.inflate(R.layout.layout_failed_dialog, parent, false);
        // Requires a non-null parent when attachToParent is true; the one-argument inflate never
        // attaches.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static LayoutFailedDialogBinding bind(@NonNull View rootView) {
        // id is set before each lookup. If btnWatchAd is missing the message names it and
        // btnPremium is never searched; if only btnPremium is missing, the message names
        // btnPremium.
        int id = 0;
        id = R.id.btnWatchAd;
        TextView btnWatchAd = ViewBindings.findChildViewById(rootView, id);
        if (btnWatchAd == null) throw missing(rootView, id);
        id = R.id.btnPremium;
        TextView btnPremium = ViewBindings.findChildViewById(rootView, id);
        if (btnPremium == null) throw missing(rootView, id);
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new LayoutFailedDialogBinding((LinearLayout) rootView, btnWatchAd, btnPremium);
    }

    /**
     * Builds the exception with the id's resource name so a failure points at the exact view.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
