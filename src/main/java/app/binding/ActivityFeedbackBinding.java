/*
 * Binds the feedback screen: a back button, a languages list, the feedback text, a picture picker,
 * an images list and a send button. inflate creates the tree without attaching and hands it to
 * bind. bind checks the six children one by one and builds the binding only when all of them are
 * present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seltavia.aitranslator.R;

public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    /**
     * There are two separate RecyclerViews, rvLanguages here and rvImages below. Each needs its
     * own adapter and layout manager before it shows anything.
     */
    @NonNull
    public final RecyclerView rvLanguages;

    @NonNull
    public final EditText etFeedback;

    @NonNull
    public final TextView btnPickPicture;

    @NonNull
    public final RecyclerView rvImages;

    @NonNull
    public final TextView btnSend;

    public ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack, @NonNull RecyclerView rvLanguages, @NonNull EditText etFeedback, @NonNull TextView btnPickPicture, @NonNull RecyclerView rvImages, @NonNull TextView btnSend) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.rvLanguages = rvLanguages;
        this.etFeedback = etFeedback;
        this.btnPickPicture = btnPickPicture;
        this.rvImages = rvImages;
        this.btnSend = btnSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the layout's own root as the returned view. The parent, if given,
        // only supplies the layout params.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        // With attachToParent true, the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it names the view that was not
        // found.
        int id;
        // Lookups stop at the first missing view; views after it are never searched.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.rvLanguages;
            RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
            if (rvLanguages == null) {
                break missingId;
            }
            id = R.id.etFeedback;
            EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
            if (etFeedback == null) {
                break missingId;
            }
            id = R.id.btnPickPicture;
            TextView btnPickPicture = ViewBindings.findChildViewById(rootView, id);
            if (btnPickPicture == null) {
                break missingId;
            }
            id = R.id.rvImages;
            RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
            if (rvImages == null) {
                break missingId;
            }
            id = R.id.btnSend;
            TextView btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so the layout's top view must be one.
            return new ActivityFeedbackBinding((LinearLayout) rootView, btnBack, rvLanguages, etFeedback, btnPickPicture, rvImages, btnSend);
        }
        // getResourceName gives the full package:type/entry name, so the message points at the
        // exact layout id.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
