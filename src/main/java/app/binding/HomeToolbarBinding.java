/*
 * Binds layout_home_toolbar, a ConstraintLayout with a title, a premium icon and a settings icon.
 * Both inflate overloads go through bind. bind checks the three views in that order and throws a
 * NullPointerException naming the first absent one, so a returned binding never holds a null
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seltavia.aitranslator.R;

public final class HomeToolbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView ivPremium;

    @NonNull
    public final ImageView ivSettings;

    public HomeToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivPremium, @NonNull ImageView ivSettings) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.ivPremium = ivPremium;
        this.ivSettings = ivSettings;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root to parent only when asked, so the binding
        // always wraps this layout's root; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_home_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeToolbarBinding bind(@NonNull View rootView) {
        int id;
        // ViewBindings.findChildViewById searches only below rootView, so tvTitle here resolves
        // within this toolbar even though HeaderToolbarBinding uses the same ID. A null result
        // breaks out with id set to the view that was being looked for.
        missingId: {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.ivPremium;
            ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
            if (ivPremium == null) {
                break missingId;
            }
            id = R.id.ivSettings;
            ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
            if (ivSettings == null) {
                break missingId;
            }
            // Throws ClassCastException if the root of the bound view is not a ConstraintLayout.
            return new HomeToolbarBinding((ConstraintLayout) rootView, tvTitle, ivPremium, ivSettings);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
