/*
 * Groups the mixed history screen's views: a top bar bound as a nested binding, a TabLayout with a
 * ViewPager2, and a divider. It does no lookup of its own, so whoever builds it must pass views
 * already found.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Binding of R.layout.activity_mix_history; inflate is history.ActivityMixHistoryBindingInflater. */
public final class ActivityMixHistoryBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final View divider;
    @NonNull public final TabLayout tabLayout;
    /**
     * A nested binding whose own root sits inside this layout.
     */
    @NonNull public final ConversationHistoryItemBinding topbar;
    @NonNull public final ViewPager2 viewPager;

    public ActivityMixHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull TabLayout tabLayout, @NonNull ConversationHistoryItemBinding topbar, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.topbar = topbar;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
