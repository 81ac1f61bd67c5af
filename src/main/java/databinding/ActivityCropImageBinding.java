/*
 * Holds typed references to the crop screen's views, found once by id so callers skip
 * findViewById. Both inflate forms end in bind, which looks up each required view in turn. bind
 * throws on the first view the layout lacks and names it. The root is the inflated
 * ConstraintLayout; the cropper, progress bar, back, rotate and swap buttons and the two language
 * labels are public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.canhub.cropper.CropImageView;
import com.seltavia.aitranslator.R;

/** Binding of R.layout.activity_crop_image: crop the photo, pick the languages. */
public final class ActivityCropImageBinding implements ViewBinding {
    /**
     * Private; reached through getRoot, which the ViewBinding interface requires.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final CropImageView cropImageView;
    @NonNull public final ProgressBar progress;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivRotation;
    @NonNull public final TextView tvRunTranslate;
    @NonNull public final ImageView ivSwap;
    @NonNull public final TextView tvLanguageFirst;
    @NonNull public final TextView tvLanguageSecond;

    public ActivityCropImageBinding(@NonNull ConstraintLayout rootView, @NonNull CropImageView cropImageView, @NonNull ProgressBar progress, @NonNull ImageView ivBack, @NonNull ImageView ivRotation, @NonNull TextView tvRunTranslate, @NonNull ImageView ivSwap, @NonNull TextView tvLanguageFirst, @NonNull TextView tvLanguageSecond) {
        this.rootView = rootView;
        this.cropImageView = cropImageView;
        this.progress = progress;
        this.ivBack = ivBack;
        this.ivRotation = ivRotation;
        this.tvRunTranslate = tvRunTranslate;
        this.ivSwap = ivSwap;
        this.tvLanguageFirst = tvLanguageFirst;
        this.tvLanguageSecond = tvLanguageSecond;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is not attached and the caller adds the root itself, for
        // example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCropImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for its layout params, and attaching is done separately below.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_crop_image, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityCropImageBinding bind(@NonNull View rootView) {
        // id is set before every lookup, so a failed check reports the view that was missing
        // rather than the last one found.
        int id = 0;
        id = R.id.cropImageView;
        // findChildViewById looks among the descendants of rootView, not at rootView itself.
        CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
        if (cropImageView == null) throw missing(rootView, id);
        id = R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) throw missing(rootView, id);
        id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) throw missing(rootView, id);
        id = R.id.ivRotation;
        ImageView ivRotation = ViewBindings.findChildViewById(rootView, id);
        if (ivRotation == null) throw missing(rootView, id);
        id = R.id.tvRunTranslate;
        TextView tvRunTranslate = ViewBindings.findChildViewById(rootView, id);
        if (tvRunTranslate == null) throw missing(rootView, id);
        id = R.id.ivSwap;
        ImageView ivSwap = ViewBindings.findChildViewById(rootView, id);
        if (ivSwap == null) throw missing(rootView, id);
        id = R.id.tvLanguageFirst;
        TextView tvLanguageFirst = ViewBindings.findChildViewById(rootView, id);
        if (tvLanguageFirst == null) throw missing(rootView, id);
        id = R.id.tvLanguageSecond;
        TextView tvLanguageSecond = ViewBindings.findChildViewById(rootView, id);
        if (tvLanguageSecond == null) throw missing(rootView, id);
        // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
        return new ActivityCropImageBinding((ConstraintLayout) rootView, cropImageView, progress, ivBack, ivRotation, tvRunTranslate, ivSwap, tvLanguageFirst, tvLanguageSecond);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName gives the full resource name, so a missing progress bar is reported with
        // a message ending in id/progress.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
