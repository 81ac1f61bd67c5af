/*
 * Wraps the media toolbar: a LinearLayout with back, premium and settings icons, a title, a done
 * label and an options container. inflate builds it from layout_media_toolbar and delegates to
 * bind, which resolves six children by id. Other bindings also bind the toolbar as a nested view
 * through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.seltavia.aitranslator.R;

/** View binding of layout layout_media_toolbar. */
public final class LayoutMediaToolbarBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView ivBack;
    public final TextView tvTitle;
    public final LinearLayout llOptions;
    public final ImageView ivPremium;
    public final ImageView ivSettings;
    public final TextView tvDone;
    /**
     * list and tvTitleAd are never looked up; the constructor points both at tvTitle, so text set
     * through either one shows in the title.
     */
    public final TextView list;
    public final TextView tvTitleAd;

    private LayoutMediaToolbarBinding(LinearLayout rootView, ImageView ivBack, TextView tvTitle, LinearLayout llOptions, ImageView ivPremium, ImageView ivSettings, TextView tvDone) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.llOptions = llOptions;
        this.ivPremium = ivPremium;
        this.ivSettings = ivSettings;
        this.tvDone = tvDone;
        this.list = tvTitle;
        this.tvTitleAd = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutMediaToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutMediaToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching happens below when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.layout_media_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * An id absent from the layout leaves its field null. Because list and tvTitleAd copy tvTitle,
     * a missing title makes all three fields null.
     */
    public static LayoutMediaToolbarBinding bind(View rootView) {
        return new LayoutMediaToolbarBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.ivBack),
                (TextView) rootView.findViewById(R.id.tvTitle),
                (LinearLayout) rootView.findViewById(R.id.llOptions),
                (ImageView) rootView.findViewById(R.id.ivPremium),
                (ImageView) rootView.findViewById(R.id.ivSettings),
                (TextView) rootView.findViewById(R.id.tvDone));
    }
}
