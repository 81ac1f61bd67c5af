/*
 * View binding for the tracker rating dialog. inflate builds R.layout.dialog_tracker_rating and
 * passes the root to bind. bind finds the close icon and then the two answer buttons in turn, and
 * throws a NullPointerException naming the first one that is missing. The root is exposed twice,
 * as getRoot() and as container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavia.aitranslator.R;

/** Binding of R.layout.dialog_tracker_rating. */
public final class TrackerRatingBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final LinearLayout container;
    @NonNull public final ImageView ivClose;
    @NonNull public final TextView btnGood;
    @NonNull public final TextView btnBad;

    public TrackerRatingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
            @NonNull TextView btnGood, @NonNull TextView btnBad) {
        this.rootView = rootView;
        // container is the same LinearLayout object as rootView, so both give the dialog's root.
        this.container = rootView;
        this.ivClose = ivClose;
        this.btnGood = btnGood;
        this.btnBad = btnBad;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrackerRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_tracker_rating, parent, false);
        // parent only supplies layout params during inflation; with attachToParent true it must
        // not be null.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static TrackerRatingBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. For example, if ivClose and btnGood are found but
        // btnBad is not, the throw names btnBad.
        int id = R.id.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose != null) {
            id = R.id.btnGood;
            TextView btnGood = ViewBindings.findChildViewById(rootView, id);
            if (btnGood != null) {
                id = R.id.btnBad;
                TextView btnBad = ViewBindings.findChildViewById(rootView, id);
                if (btnBad != null) {
                    // The root must be a LinearLayout, or this cast throws ClassCastException.
                    return new TrackerRatingBinding((LinearLayout) rootView, ivClose, btnGood, btnBad);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
