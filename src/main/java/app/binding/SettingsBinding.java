/*
 * View binding for the settings screen layout. inflate turns R.layout.activity_settings into a
 * view tree and passes its root to bind. bind finds every required child by id and wraps the
 * toolbar child in its own HeaderToolbarBinding. It builds the binding only when all nine children
 * are present; otherwise the lookup stops at the first missing id and a NullPointerException
 * naming that resource is thrown. All fields are final, so the views a binding holds never change
 * after construction.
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
import com.lutech.ads.nativead.TemplateView;
import com.seltavia.aitranslator.R;

public final class SettingsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a View: bind wraps the found toolbar child with
     * HeaderToolbarBinding.bind before any of the other lookups run.
     */
    @NonNull
    public final HeaderToolbarBinding toolbar;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvShareApp;

    @NonNull
    public final TextView tvRateUs;

    @NonNull
    public final TextView tvLanguage;

    @NonNull
    public final TextView tvFeedback;

    @NonNull
    public final TextView tvPolicy;

    @NonNull
    public final TextView tvMoreApp;

    /**
     * The native ad template is looked up last, so it is reported as missing only when every
     * TextView above it was found.
     */
    @NonNull
    public final TemplateView nativeAds;

    public SettingsBinding(@NonNull LinearLayout rootView, @NonNull HeaderToolbarBinding toolbar, @NonNull TextView tvHistory, @NonNull TextView tvShareApp, @NonNull TextView tvRateUs, @NonNull TextView tvLanguage, @NonNull TextView tvFeedback, @NonNull TextView tvPolicy, @NonNull TextView tvMoreApp, @NonNull TemplateView nativeAds) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvHistory = tvHistory;
        this.tvShareApp = tvShareApp;
        this.tvRateUs = tvRateUs;
        this.tvLanguage = tvLanguage;
        this.tvFeedback = tvFeedback;
        this.tvPolicy = tvPolicy;
        this.tvMoreApp = tvMoreApp;
        this.nativeAds = nativeAds;
    }

    /**
     * Returns the LinearLayout root that bind cast from the view it was given.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so parent only supplies layout params and the add
        // happens below. With attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break the error names exactly the
        // view that was missing.
        int id;
        // Each failed lookup breaks out of this block to the throw below; the return is reached
        // only when every view is found.
        missingId: {
            id = R.id.toolbar;
            // findChildViewById searches the children of rootView, not rootView itself.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            HeaderToolbarBinding toolbar = HeaderToolbarBinding.bind(toolbarView);
            id = R.id.tvHistory;
            TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }
            id = R.id.tvShareApp;
            TextView tvShareApp = ViewBindings.findChildViewById(rootView, id);
            if (tvShareApp == null) {
                break missingId;
            }
            id = R.id.tvRateUs;
            TextView tvRateUs = ViewBindings.findChildViewById(rootView, id);
            if (tvRateUs == null) {
                break missingId;
            }
            id = R.id.tvLanguage;
            TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }
            id = R.id.tvFeedback;
            TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedback == null) {
                break missingId;
            }
            id = R.id.tvPolicy;
            TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPolicy == null) {
                break missingId;
            }
            id = R.id.tvMoreApp;
            TextView tvMoreApp = ViewBindings.findChildViewById(rootView, id);
            if (tvMoreApp == null) {
                break missingId;
            }
            id = R.id.nativeAds;
            TemplateView nativeAds = ViewBindings.findChildViewById(rootView, id);
            if (nativeAds == null) {
                break missingId;
            }
            // A root that is not a LinearLayout fails this cast with ClassCastException.
            return new SettingsBinding((LinearLayout) rootView, toolbar, tvHistory, tvShareApp, tvRateUs, tvLanguage, tvFeedback, tvPolicy, tvMoreApp, nativeAds);
        }
        // Turns the numeric id into its full resource name in the package:type/entry form; for
        // example, the name ends in id/tvPolicy when that view is missing.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
