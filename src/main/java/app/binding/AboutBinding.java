/*
 * Binds the about screen's layout, a LinearLayout root holding an included toolbar and two text
 * views, into typed fields. inflate builds the view tree and passes it to bind. bind looks up each
 * child in turn and throws on the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.HeaderToolbarBinding;
import com.seltavia.aitranslator.R;

public final class AboutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HeaderToolbarBinding toolbar;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvHref;

    public AboutBinding(@NonNull LinearLayout rootView, @NonNull HeaderToolbarBinding toolbar, @NonNull TextView tvVersion, @NonNull TextView tvHref) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvVersion = tvVersion;
        this.tvHref = tvHref;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the returned view is the layout root itself. Attaching
        // is done afterwards, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AboutBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so the error below can name exactly
        // the missing view.
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // The toolbar is an included layout and gets its own binding, built from its root
            // view.
            HeaderToolbarBinding toolbar = HeaderToolbarBinding.bind(toolbarView);
            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }
            id = R.id.tvHref;
            TextView tvHref = ViewBindings.findChildViewById(rootView, id);
            if (tvHref == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws.
            return new AboutBinding((LinearLayout) rootView, toolbar, tvVersion, tvHref);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
