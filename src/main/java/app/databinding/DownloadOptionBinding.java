/*
 * Holds the views of one language row, so an adapter can set the row's label, download animation
 * and selection mark without searching the row.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/** A language row of the picker (R.layout.item_language_download / item_language_recent); ivSelected is null in the download list. */
public final class DownloadOptionBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    public final ImageView ivSelected;
    @NonNull public final LottieAnimationView lavDownload;
    @NonNull public final TextView label;

    public DownloadOptionBinding(@NonNull FrameLayout root, ImageView ivSelected,
            @NonNull LottieAnimationView lavDownload, @NonNull TextView label) {
        this.rootView = root;
        this.ivSelected = ivSelected;
        this.lavDownload = lavDownload;
        this.label = label;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // The FrameLayout is the row's top view, and the ViewHolder is built on it.
        return rootView;
    }
}
