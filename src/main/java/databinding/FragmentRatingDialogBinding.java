/*
 * Binds the rating dialog: a FrameLayout root holding a container with a close button and two
 * answer buttons. bind uses a labelled block, so every failed lookup jumps to one shared throw
 * that names the id last tried.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seltavia.aitranslator.R;

/**
 * Exposes the views as final fields and the root through getRoot.
 */
public final class FragmentRatingDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView btnGood;

    @NonNull
    public final TextView btnNotReally;

    public FragmentRatingDialogBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container, @NonNull ImageView closeButton, @NonNull TextView btnGood, @NonNull TextView btnNotReally) {
        this.rootView = rootView;
        this.container = container;
        this.closeButton = closeButton;
        this.btnGood = btnGood;
        this.btnNotReally = btnNotReally;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRatingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Created detached even when attaching, so the parent's layout params apply before
        // addView; a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.fragment_rating_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRatingDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves the block with id still set to the view that was not found, so the
        // message after the block names it.
        missingId: {
            // The layout id is ratingContainer, though the field is named container.
            id = R.id.ratingContainer;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.btnGood;
            TextView btnGood = ViewBindings.findChildViewById(rootView, id);
            if (btnGood == null) {
                break missingId;
            }
            id = R.id.btnNotReally;
            TextView btnNotReally = ViewBindings.findChildViewById(rootView, id);
            if (btnNotReally == null) {
                break missingId;
            }
            // Reached only when all four lookups succeed; the root must be a FrameLayout.
            return new FragmentRatingDialogBinding((FrameLayout) rootView, container, closeButton, btnGood, btnNotReally);
        }
        String missingName = rootView.getResources().getResourceName(id);
        // For a missing close button the message ends with id/closeButton.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
