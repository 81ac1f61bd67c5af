/*
 * Binds the translated-image screen, looking up every required view in the constructor. The
 * toolbar is bound as its own nested object, and its buttons are searched only inside the toolbar
 * view. A missing view throws NullPointerException with the id's resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavia.aitranslator.R;

/** Binding of R.layout.activity_image_translate: the photo with its text translated. */
public final class ActivityImageTranslateBinding implements ViewBinding {
    /** The toolbar: back and home. */
    public static final class Toolbar {
        @NonNull public final View root;
        @NonNull public final ImageView ivBack;
        @NonNull public final ImageView ivHome;

        Toolbar(@NonNull View root) {
            this.root = root;
            // Searched within the toolbar's subtree, so a view with the same id elsewhere on the
            // screen is not picked up.
            this.ivBack = require(root, R.id.ivBack);
            this.ivHome = require(root, R.id.ivHome);
        }
    }

    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ConstraintLayout containerLayout;
    @NonNull public final ImageView ivImage;
    @NonNull public final CompoundButton switchOriginal;
    @NonNull public final ImageView ivCopyText;
    @NonNull public final TextView tvRunTranslate;
    @NonNull public final Toolbar toolbar;

    private ActivityImageTranslateBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        // The same object as rootView: the screen's container is the layout root itself.
        this.containerLayout = rootView;
        this.ivImage = require(rootView, R.id.ivImage);
        this.switchOriginal = require(rootView, R.id.switchOriginal);
        this.ivCopyText = require(rootView, R.id.ivCopyText);
        this.tvRunTranslate = require(rootView, R.id.tvRunTranslate);
        // An absent toolbar throws before any of its buttons are looked up.
        this.toolbar = new Toolbar(require(rootView, R.id.toolbar));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImageTranslateBinding inflate(@NonNull LayoutInflater inflater) {
        // The inflated root gets no parent, so its layout params are settled when the caller
        // attaches it. The cast needs a ConstraintLayout root.
        return new ActivityImageTranslateBinding((ConstraintLayout) inflater.inflate(R.layout.activity_image_translate, null, false));
    }

    /**
     * Package-visible so the nested Toolbar can share it. The generic return type hands each
     * caller the field's view type without a cast.
     */
    static <T extends View> T require(View parent, int id) {
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        return view;
    }
}
