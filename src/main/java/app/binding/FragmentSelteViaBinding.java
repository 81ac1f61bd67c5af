/*
 * Holds the cat and dog selector rows, their labels and a RecyclerView of sounds under a
 * LinearLayout root; inflate builds the layout and bind collects the five children with plain
 * findViewById calls.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.seltavia.aitranslator.R;

/** View binding of layout fragment_selte_via. */
public final class FragmentSelteViaBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LinearLayout clCat;
    public final TextView tvCat;
    public final LinearLayout clDog;
    public final TextView tvDog;
    /**
     * Only a reference; setting its adapter and layout manager is up to the caller.
     */
    public final RecyclerView rvSounds;

    private FragmentSelteViaBinding(LinearLayout rootView, LinearLayout clCat, TextView tvCat, LinearLayout clDog, TextView tvDog, RecyclerView rvSounds) {
        this.rootView = rootView;
        this.clCat = clCat;
        this.tvCat = tvCat;
        this.clDog = clDog;
        this.tvDog = tvDog;
        this.rvSounds = rvSounds;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSelteViaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSelteViaBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the layout root itself; parent must be non-null if
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_selte_via, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSelteViaBinding bind(View rootView) {
        // No lookup is checked, so a view missing from the layout leaves its field null instead of
        // throwing; the root cast throws ClassCastException if the root is not a LinearLayout.
        return new FragmentSelteViaBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.clCat),
                (TextView) rootView.findViewById(R.id.tvCat),
                (LinearLayout) rootView.findViewById(R.id.clDog),
                (TextView) rootView.findViewById(R.id.tvDog),
                (RecyclerView) rootView.findViewById(R.id.rvSounds));
    }
}
