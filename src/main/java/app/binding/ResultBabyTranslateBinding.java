/*
 * Binds a result screen whose LinearLayout root holds a media toolbar, a loading panel, and a
 * result panel with an image, an icon and text. It also holds an action button, a translate-again
 * label and a native ad TemplateView. inflate builds it from result_baby_translate and delegates
 * to bind. bind binds the toolbar as a nested LayoutMediaToolbarBinding and resolves the other
 * views by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lutech.ads.nativead.TemplateView;
import com.seltavia.aitranslator.R;

/** View binding of layout result_baby_translate. */
public final class ResultBabyTranslateBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * The toolbar is a nested binding, so its children are reached as toolbar.ivBack,
     * toolbar.tvTitle and so on, not as fields of this class.
     */
    public final LayoutMediaToolbarBinding toolbar;
    public final LinearLayout layoutLoading;
    public final LinearLayout layoutResult;
    public final ImageView ivResult;
    public final ImageView ivResultIcon;
    public final TextView tvResult;
    public final ImageView actionButton;
    public final TextView tvTranslateAgain;
    public final TemplateView nativeAds;

    private ResultBabyTranslateBinding(LinearLayout rootView, LayoutMediaToolbarBinding toolbar, LinearLayout layoutLoading, LinearLayout layoutResult, ImageView ivResult, ImageView ivResultIcon, TextView tvResult, ImageView actionButton, TextView tvTranslateAgain, TemplateView nativeAds) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.layoutLoading = layoutLoading;
        this.layoutResult = layoutResult;
        this.ivResult = ivResult;
        this.ivResultIcon = ivResultIcon;
        this.tvResult = tvResult;
        this.actionButton = actionButton;
        this.tvTranslateAgain = tvTranslateAgain;
        this.nativeAds = nativeAds;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResultBabyTranslateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ResultBabyTranslateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done below when attachToParent is
        // true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.result_baby_translate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The toolbar is bound first. If R.id.toolbar is absent, the nested bind gets null and throws
     * a NullPointerException before any other child is looked up. The toolbar's root must be a
     * LinearLayout, while any other child absent from the layout just yields a null field.
     */
    public static ResultBabyTranslateBinding bind(View rootView) {
        return new ResultBabyTranslateBinding((LinearLayout) rootView,
                LayoutMediaToolbarBinding.bind(rootView.findViewById(R.id.toolbar)),
                (LinearLayout) rootView.findViewById(R.id.layoutLoading),
                (LinearLayout) rootView.findViewById(R.id.layoutResult),
                (ImageView) rootView.findViewById(R.id.ivResult),
                (ImageView) rootView.findViewById(R.id.ivResultIcon),
                (TextView) rootView.findViewById(R.id.tvResult),
                (ImageView) rootView.findViewById(R.id.actionButton),
                (TextView) rootView.findViewById(R.id.tvTranslateAgain),
                (TemplateView) rootView.findViewById(R.id.nativeAds));
    }
}
