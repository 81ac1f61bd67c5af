/*
 * Binds layout_home_nav_bar, a LinearLayout holding four tab containers, with all four required.
 * The field names do not follow the IDs: bind puts homeTab into both tag and homeTab, voiceTab
 * into third, chatTab into second and discoverTab into first. Code that edits the layout's tabs
 * has to follow this mapping rather than the names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seltavia.aitranslator.R;

public final class HomeNavBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Always the same object as homeTab, since bind passes the one view found under R.id.homeTab
     * for both.
     */
    @NonNull
    public final LinearLayout tag;

    @NonNull
    public final LinearLayout homeTab;

    /**
     * Filled from R.id.voiceTab.
     */
    @NonNull
    public final LinearLayout third;

    /**
     * Filled from R.id.chatTab.
     */
    @NonNull
    public final LinearLayout second;

    /**
     * Filled from R.id.discoverTab.
     */
    @NonNull
    public final LinearLayout first;

    public HomeNavBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tag, @NonNull LinearLayout homeTab, @NonNull LinearLayout third, @NonNull LinearLayout second, @NonNull LinearLayout first) {
        this.rootView = rootView;
        this.tag = tag;
        this.homeTab = homeTab;
        this.third = third;
        this.second = second;
        this.first = first;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeNavBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeNavBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_home_nav_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeNavBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order homeTab, voiceTab, chatTab, discoverTab decides which ID the
            // message reports when several are absent. The local variable is named tag but holds
            // the homeTab view.
            id = R.id.homeTab;
            LinearLayout tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }
            id = R.id.voiceTab;
            LinearLayout third = ViewBindings.findChildViewById(rootView, id);
            if (third == null) {
                break missingId;
            }
            id = R.id.chatTab;
            LinearLayout second = ViewBindings.findChildViewById(rootView, id);
            if (second == null) {
                break missingId;
            }
            id = R.id.discoverTab;
            LinearLayout first = ViewBindings.findChildViewById(rootView, id);
            if (first == null) {
                break missingId;
            }
            // The constructor's parameter order is tag, homeTab, third, second, first. That is why
            // the homeTab view appears twice, followed by the voice, chat and discover views.
            return new HomeNavBarBinding((LinearLayout) rootView, tag, tag, third, second, first);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
