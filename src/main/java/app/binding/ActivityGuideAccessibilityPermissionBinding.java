/*
 * Binds the accessibility-permission guide screen, where the only required child is the tvGo text
 * view. bind looks it up and, if it is absent, throws an exception that names the id.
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
import com.seltavia.aitranslator.R;

public final class ActivityGuideAccessibilityPermissionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This is the same object as the root, because bind passes the root view for both.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final TextView tvGo;

    public ActivityGuideAccessibilityPermissionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main, @NonNull TextView tvGo) {
        this.rootView = rootView;
        this.main = main;
        this.tvGo = tvGo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuideAccessibilityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuideAccessibilityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind receives the layout root. Attaching afterwards needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_guide_accessibility_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuideAccessibilityPermissionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is not looked up by id, so only tvGo can be reported missing.
            id = R.id.tvGo;
            TextView tvGo = ViewBindings.findChildViewById(rootView, id);
            if (tvGo == null) {
                break missingId;
            }
            // Both the root and main come from the one rootView cast, so rootView must be a
            // LinearLayout.
            return new ActivityGuideAccessibilityPermissionBinding((LinearLayout) rootView, (LinearLayout) rootView, tvGo);
        }
        // The message carries the full resource name of the missing id.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
