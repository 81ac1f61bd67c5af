/*
 * Holds the download-model dialog's cancel and download text views under a LinearLayout root.
 * inflate builds the layout without attaching it, adds it to the parent itself when asked, and
 * passes the root to bind. bind checks each view in turn, throwing on the first one absent, and
 * only then builds the binding.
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

/** Binding of R.layout.dialog_download_model. */
public final class DialogDownloadModelBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvCancel;
    @NonNull public final TextView tvDownload;

    public DialogDownloadModelBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvDownload) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvDownload = tvDownload;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDownloadModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDownloadModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is left to the next line, so the
        // inflated root, not the parent, is what bind receives.
        View root = inflater.inflate(R.layout.dialog_download_model, parent, false);
        // attachToParent true requires a non-null parent; with the one-argument inflate it is
        // always false.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static DialogDownloadModelBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the error names the view that failed: if tvCancel is
        // found but tvDownload is not, the message names tvDownload.
        int id = 0;
        id = R.id.tvCancel;
        TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
        if (tvCancel == null) throw missing(rootView, id);
        id = R.id.tvDownload;
        TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
        if (tvDownload == null) throw missing(rootView, id);
        // The root must be a LinearLayout, or the cast throws ClassCastException.
        return new DialogDownloadModelBinding((LinearLayout) rootView, tvCancel, tvDownload);
    }

    /**
     * Returns the exception for the caller to throw, naming the missing id by its resource name
     * rather than its raw integer.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
