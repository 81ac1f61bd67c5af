/*
 * Holds the views of the activity_permission layout: a state label, a switch, a state button, a go
 * label and a template view. The inflate overloads create the tree and pass its root to bind. bind
 * looks up the five child IDs in order and throws on the first one missing, so a binding object
 * exists only when every view was found. main and the private root both point to the inflated
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lutech.ads.nativead.TemplateView;
import com.seltavia.aitranslator.R;

public final class ActivityPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final SwitchCompat switchPermission;

    @NonNull
    public final TextView btnStatePermission;

    @NonNull
    public final TextView tvGo;

    @NonNull
    public final TemplateView myTemplate;

    /**
     * Public and unchecked. It stores the seven references as given, so a caller building it
     * directly is responsible for passing real views.
     */
    public ActivityPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main, @NonNull TextView tvState, @NonNull SwitchCompat switchPermission, @NonNull TextView btnStatePermission, @NonNull TextView tvGo, @NonNull TemplateView myTemplate) {
        this.rootView = rootView;
        this.main = main;
        this.tvState = tvState;
        this.switchPermission = switchPermission;
        this.btnStatePermission = btnStatePermission;
        this.tvGo = tvGo;
        this.myTemplate = myTemplate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, which yields a standalone tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached first and attaches afterwards only on request. Either way bind sees
        // the inflated root. attachToParent set to true with a null parent would reach
        // parent.addView.
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup in progress when break runs. The order is tvState,
        // switchPermission, btnStatePermission, tvGo, myTemplate. For example, if the first three
        // are present and tvGo is absent, the message names tvGo and myTemplate is never searched.
        missingId: {
            id = R.id.tvState;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }
            id = R.id.switchPermission;
            SwitchCompat switchPermission = ViewBindings.findChildViewById(rootView, id);
            if (switchPermission == null) {
                break missingId;
            }
            id = R.id.btnStatePermission;
            TextView btnStatePermission = ViewBindings.findChildViewById(rootView, id);
            if (btnStatePermission == null) {
                break missingId;
            }
            id = R.id.tvGo;
            TextView tvGo = ViewBindings.findChildViewById(rootView, id);
            if (tvGo == null) {
                break missingId;
            }
            id = R.id.myTemplate;
            TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
            if (myTemplate == null) {
                break missingId;
            }
            // The same root object fills both rootView and main. A root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ActivityPermissionBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, tvState, switchPermission, btnStatePermission, tvGo, myTemplate);
        }
        // Reached only when a lookup failed. It converts the numeric ID to its resource name for
        // the message.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
