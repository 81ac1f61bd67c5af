/*
 * Holds a row's root, its name text and two further views whose concrete types depend on which of
 * four layouts was bound. Each constructor fixes its own variant: 0 for a ConstraintLayout root
 * with a nested ConstraintLayout, 1 for a switch row, 2 for a FrameLayout root with an animation,
 * and 3 for a LinearLayout icon row. bind and bindWithIcon look up three children by ID, pick the
 * matching constructor and throw NullPointerException naming the first missing child. getRoot
 * casts rootView back according to variant.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.util.MiscUtils;

public final class SwitchRowBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class was bound
    public final int variant;

    @NonNull
    public final ViewGroup rootView;

    /**
     * primaryView and secondaryView change type with variant. For example, primaryView is an
     * ImageView in variants 0, 2 and 3 but the subtitle TextView in variant 1, so check variant
     * before casting.
     */
    @NonNull
    public final View primaryView;

    @NonNull
    public final View secondaryView;

    @NonNull
    public final TextView txtName;

    public SwitchRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView primaryView,
                            @NonNull TextView txtName, @NonNull TextView secondaryView) {
        variant = 3;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.txtName = txtName;
        this.secondaryView = secondaryView;
    }

    @NonNull
    public static SwitchRowBinding bind(@NonNull View rootView) {
        // id follows the lookup in progress. If the switch and name are found but the subtitle is
        // missing, the exception names the third ID.
        int id = 2131297287;
        SwitchCompat switchView = (SwitchCompat) MiscUtils.findViewInChildren(rootView, 2131297287);
        if (switchView != null) {
            id = 2131297381;
            TextView txtName = (TextView) MiscUtils.findViewInChildren(rootView, 2131297381);
            if (txtName != null) {
                id = 2131297485;
                TextView txtSub = (TextView) MiscUtils.findViewInChildren(rootView, 2131297485);
                if (txtSub != null) {
                    // The ConstraintLayout cast plus the SwitchCompat argument select the variant
                    // 1 constructor, which stores the switch as secondaryView and the subtitle as
                    // primaryView.
                    return new SwitchRowBinding((ConstraintLayout) rootView, switchView, txtName, txtSub);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SwitchRowBinding bindWithIcon(@NonNull View rootView) {
        int id = 2131296739;
        ImageView image = (ImageView) MiscUtils.findViewInChildren(rootView, 2131296739);
        if (image != null) {
            id = 2131297375;
            TextView txtName = (TextView) MiscUtils.findViewInChildren(rootView, 2131297375);
            if (txtName != null) {
                id = 2131297489;
                TextView txtSub = (TextView) MiscUtils.findViewInChildren(rootView, 2131297489);
                if (txtSub != null) {
                    // Casting to LinearLayout selects the variant 3 constructor, which stores the
                    // image as primaryView and the subtitle as secondaryView.
                    return new SwitchRowBinding((LinearLayout) rootView, image, txtName, txtSub);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            case 2:
                return (FrameLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    public SwitchRowBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchCompat secondaryView,
                            @NonNull TextView txtName, @NonNull TextView primaryView) {
        variant = 1;
        this.rootView = rootView;
        this.secondaryView = secondaryView;
        this.txtName = txtName;
        this.primaryView = primaryView;
    }

    /**
     * This overload and the switch constructor both take a ConstraintLayout root, so Java chooses
     * between them by the static type of the second argument; this one sets variant 0.
     */
    public SwitchRowBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout secondaryView,
                            @NonNull ImageView primaryView, @NonNull TextView txtName) {
        variant = 0;
        this.rootView = rootView;
        this.secondaryView = secondaryView;
        this.primaryView = primaryView;
        this.txtName = txtName;
    }

    public SwitchRowBinding(@NonNull FrameLayout rootView, @NonNull ImageView primaryView,
                            @NonNull LottieAnimationView secondaryView, @NonNull TextView txtName) {
        variant = 2;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.txtName = txtName;
    }
}
