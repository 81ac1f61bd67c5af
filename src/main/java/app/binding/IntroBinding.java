/*
 * Binds activity_intro, a ConstraintLayout with a ViewPager2, a dots indicator, a next label and
 * an ad container. bind looks up four child views and then builds the binding, reusing objects so
 * that fewer distinct views back the six fields. main is the root itself, and pager and viewPager
 * are one ViewPager2.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.seltavia.aitranslator.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class IntroBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView and getRoot, since bind passes the root for both parameters.
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * pager and viewPager always refer to the one ViewPager2 found under R.id.viewPager, so state
     * set through either name is seen through the other.
     */
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Filled from R.id.dotIndicator.
     */
    @NonNull
    public final DotsIndicator indicator;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final FrameLayout frAdsFirst;

    public IntroBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main, @NonNull ViewPager2 pager, @NonNull ViewPager2 viewPager, @NonNull DotsIndicator indicator, @NonNull TextView tvNext, @NonNull FrameLayout frAdsFirst) {
        this.rootView = rootView;
        this.main = main;
        this.pager = pager;
        this.viewPager = viewPager;
        this.indicator = indicator;
        this.tvNext = tvNext;
        this.frAdsFirst = frAdsFirst;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IntroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_intro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IntroBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the order viewPager, dotIndicator, tvNext, frAdsFirst. The first null
            // breaks out with id still set to that lookup's ID, which becomes the exception
            // message.
            id = R.id.viewPager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            id = R.id.dotIndicator;
            DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }
            id = R.id.tvNext;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }
            id = R.id.frAdsFirst;
            FrameLayout frAdsFirst = ViewBindings.findChildViewById(rootView, id);
            if (frAdsFirst == null) {
                break missingId;
            }
            // The root appears twice, once as rootView and once as main, and pager is passed
            // twice, filling both pager and viewPager.
            return new IntroBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, pager, pager, indicator, tvNext, frAdsFirst);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
