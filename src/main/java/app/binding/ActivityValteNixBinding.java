/*
 * Holds the views of the activity_valte_nix layout: a toolbar wrapped in a
 * LayoutMediaToolbarBinding, a notice label, a ViewPager2 and a bottom navigation bar. The inflate
 * overloads pass the new root to bind. bind looks each view up with findViewById and casts it,
 * without checking for null. rootView is public here, so it can be read directly as well as
 * through getRoot().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.seltavia.aitranslator.R;

/** View binding of layout activity_valte_nix. */
public final class ActivityValteNixBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LayoutMediaToolbarBinding toolbar;
    public final TextView tvNotice;
    public final ViewPager2 viewPager;
    public final BottomNavigationView bottomNavigation;

    private ActivityValteNixBinding(LinearLayout rootView, LayoutMediaToolbarBinding toolbar, TextView tvNotice, ViewPager2 viewPager, BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.tvNotice = tvNotice;
        this.viewPager = viewPager;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityValteNixBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach, so the tree stays detached.
        return inflate(inflater, null, false);
    }

    public static ActivityValteNixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root afterwards only when asked. parent must be
        // non-null in that case.
        View root = inflater.inflate(R.layout.activity_valte_nix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The arguments are evaluated left to right: the toolbar is bound first, then the notice,
     * pager and navigation views. A view of the wrong class throws ClassCastException at its cast.
     */
    public static ActivityValteNixBinding bind(View rootView) {
        return new ActivityValteNixBinding((LinearLayout) rootView,
                LayoutMediaToolbarBinding.bind(rootView.findViewById(R.id.toolbar)),
                (TextView) rootView.findViewById(R.id.tvNotice),
                (ViewPager2) rootView.findViewById(R.id.viewPager),
                (BottomNavigationView) rootView.findViewById(R.id.bottomNavigation));
    }
}
