/*
 * Binds item_image_preview, a ConstraintLayout holding a preview image and a remove button. Both
 * inflate overloads end in bind, which requires both views and throws a NullPointerException
 * naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seltavia.aitranslator.R;

public final class ImagePreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnRemove;

    @NonNull
    public final ImageView imvPreview;

    public ImagePreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnRemove, @NonNull ImageView imvPreview) {
        this.rootView = rootView;
        this.btnRemove = btnRemove;
        this.imvPreview = imvPreview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the returned root is this item's own view; a true
        // attachToParent adds it afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_image_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImagePreviewBinding bind(@NonNull View rootView) {
        int id;
        // btnRemove is checked before imvPreview, so when both are absent the message names
        // btnRemove. id keeps the ID of the failing lookup for the message after the block.
        missingId: {
            id = R.id.btnRemove;
            ImageView btnRemove = ViewBindings.findChildViewById(rootView, id);
            if (btnRemove == null) {
                break missingId;
            }
            id = R.id.imvPreview;
            ImageView imvPreview = ViewBindings.findChildViewById(rootView, id);
            if (imvPreview == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ImagePreviewBinding((ConstraintLayout) rootView, btnRemove, imvPreview);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
