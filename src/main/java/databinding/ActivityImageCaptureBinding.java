/*
 * Binds the camera screen: a FrameLayout root holding a ConstraintLayout with the CameraX preview
 * and the capture, flash, gallery and back buttons. inflate creates the view without attaching it
 * and optionally adds it to a parent. bind then checks each required view in order and throws
 * NullPointerException naming the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seltavia.aitranslator.R;

/** Binding of R.layout.activity_image_capture: the camera screen. */
public final class ActivityImageCaptureBinding implements ViewBinding {
    /**
     * getRoot returns this FrameLayout; containerLayout is a separate view found beneath it.
     */
    @NonNull private final FrameLayout rootView;
    @NonNull public final ConstraintLayout containerLayout;
    @NonNull public final PreviewView previewView;
    @NonNull public final ImageView ivCapture;
    @NonNull public final ImageView ivFlash;
    @NonNull public final ImageView ivGallery;
    @NonNull public final ImageView ivBack;

    public ActivityImageCaptureBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout containerLayout, @NonNull PreviewView previewView, @NonNull ImageView ivCapture, @NonNull ImageView ivFlash, @NonNull ImageView ivGallery, @NonNull ImageView ivBack) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.previewView = previewView;
        this.ivCapture = ivCapture;
        this.ivFlash = ivFlash;
        this.ivGallery = ivGallery;
        this.ivBack = ivBack;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImageCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the parent only shapes the layout params; a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.activity_image_capture, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityImageCaptureBinding bind(@NonNull View rootView) {
        // The id is reassigned before each lookup, so missing reports whichever check failed.
        int id = 0;
        id = R.id.containerLayout;
        ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
        if (containerLayout == null) throw missing(rootView, id);
        id = R.id.previewView;
        PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
        if (previewView == null) throw missing(rootView, id);
        id = R.id.ivCapture;
        ImageView ivCapture = ViewBindings.findChildViewById(rootView, id);
        if (ivCapture == null) throw missing(rootView, id);
        id = R.id.ivFlash;
        ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
        if (ivFlash == null) throw missing(rootView, id);
        id = R.id.ivGallery;
        ImageView ivGallery = ViewBindings.findChildViewById(rootView, id);
        if (ivGallery == null) throw missing(rootView, id);
        id = R.id.ivBack;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) throw missing(rootView, id);
        // Reached only when every lookup succeeded; the root must be a FrameLayout or the cast
        // throws.
        return new ActivityImageCaptureBinding((FrameLayout) rootView, containerLayout, previewView, ivCapture, ivFlash, ivGallery, ivBack);
    }

    private static NullPointerException missing(View rootView, int id) {
        // Builds the exception instead of throwing it, so each call site can write throw
        // missing(...), which the compiler sees as ending the method.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
