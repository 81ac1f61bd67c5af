/*
 * Binds the home screen's ConstraintLayout root: an included toolbar, a ViewPager2, an included
 * navigation bar and two ad template views. bind finds five children in turn but fills nine
 * fields, because several fields are aliases of the same object. Any change made through one field
 * is therefore seen through its alias.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.binding.HomeNavBarBinding;
import app.binding.HomeToolbarBinding;
import com.lutech.ads.nativead.TemplateView;
import com.lutech.ads.nativead.TemplateViewCollapse;
import com.seltavia.aitranslator.R;

public final class ActivityHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * main is the root itself, not a child found by id.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final HomeToolbarBinding toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * This is the same ViewPager2 as viewPager; bind passes one lookup for both.
     */
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final HomeNavBarBinding navBar;

    /**
     * This is the same HomeNavBarBinding object as navBar.
     */
    @NonNull
    public final HomeNavBarBinding radioRow;

    /**
     * Both template views must exist in the layout, or bind throws.
     */
    @NonNull
    public final TemplateView myTemplate;

    @NonNull
    public final TemplateViewCollapse myTemplateCollapse;

    public ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main, @NonNull HomeToolbarBinding toolbar, @NonNull ViewPager2 viewPager, @NonNull ViewPager2 pager, @NonNull HomeNavBarBinding navBar, @NonNull HomeNavBarBinding radioRow, @NonNull TemplateView myTemplate, @NonNull TemplateViewCollapse myTemplateCollapse) {
        this.rootView = rootView;
        this.main = main;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.pager = pager;
        this.navBar = navBar;
        this.radioRow = radioRow;
        this.myTemplate = myTemplate;
        this.myTemplateCollapse = myTemplateCollapse;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so bind sees the layout root. When attachToParent is true, a
        // non-null parent is needed.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The checks run in this order: toolbar, viewPager, navBar, myTemplate,
            // myTemplateCollapse. The first one that is absent ends the search.
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // Included layouts get their own binding, built from the view found under the
            // include's id.
            HomeToolbarBinding toolbar = HomeToolbarBinding.bind(toolbarView);
            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.navBar;
            View navBarView = ViewBindings.findChildViewById(rootView, id);
            if (navBarView == null) {
                break missingId;
            }
            HomeNavBarBinding navBar = HomeNavBarBinding.bind(navBarView);
            id = R.id.myTemplate;
            TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
            if (myTemplate == null) {
                break missingId;
            }
            id = R.id.myTemplateCollapse;
            TemplateViewCollapse myTemplateCollapse = ViewBindings.findChildViewById(rootView, id);
            if (myTemplateCollapse == null) {
                break missingId;
            }
            // A caller setting an adapter on pager sets it on viewPager, since both arguments are
            // the same object. The same holds for navBar and radioRow, and for main and the root.
            return new ActivityHomeBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, toolbar, viewPager, viewPager, navBar, navBar, myTemplate, myTemplateCollapse);
        }
        // id still holds the failed lookup at this point, so the exception names that view.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
