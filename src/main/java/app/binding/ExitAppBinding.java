/*
 * Exposes the title, the nativeAds TemplateView and the exit text of the exit dialog, rooted in a
 * LinearLayout; inflate builds the layout and bind pulls the three children out by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lutech.ads.nativead.TemplateView;
import com.seltavia.aitranslator.R;

/** View binding of layout dialog_exit_app. */
public final class ExitAppBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView tvExitTitle;
    public final TemplateView nativeAds;
    public final TextView tvExit;

    private ExitAppBinding(LinearLayout rootView, TextView tvExitTitle, TemplateView nativeAds, TextView tvExit) {
        this.rootView = rootView;
        this.tvExitTitle = tvExitTitle;
        this.nativeAds = nativeAds;
        this.tvExit = tvExit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ExitAppBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated unattached so bind gets the dialog root rather than the parent; attachToParent set
     * to true requires a non-null parent.
     */
    public static ExitAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_exit_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExitAppBinding bind(View rootView) {
        // No null checks follow the lookups, so an absent view just ends up as a null field; the
        // root cast still throws if the root is not a LinearLayout.
        return new ExitAppBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.tvExitTitle),
                (TemplateView) rootView.findViewById(R.id.nativeAds),
                (TextView) rootView.findViewById(R.id.tvExit));
    }
}
