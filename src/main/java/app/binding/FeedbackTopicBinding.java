/*
 * Binds a row made of a CheckBox and a TextView label under a LinearLayout root. inflate builds it
 * from the item_language layout, and bind then looks up the two children by the feedback-topic
 * ids. The first one that is not found stops binding with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seltavia.aitranslator.R;

public final class FeedbackTopicBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox lavDownload;

    @NonNull
    public final TextView label;

    public FeedbackTopicBinding(@NonNull LinearLayout rootView, @NonNull CheckBox lavDownload, @NonNull TextView label) {
        this.rootView = rootView;
        this.lavDownload = lavDownload;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the row comes back rather than the parent; it is
        // added to parent only afterwards, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackTopicBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block gives a single exit path: each failed lookup breaks out while id is
        // still set to that lookup. Only a complete set of views reaches the return, and the code
        // after the block builds the error from the last id tried.
        missingId: {
            id = R.id.cbFeedbackTopic;
            CheckBox lavDownload = ViewBindings.findChildViewById(rootView, id);
            if (lavDownload == null) {
                break missingId;
            }
            id = R.id.tvFeedbackTopic;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            return new FeedbackTopicBinding((LinearLayout) rootView, lavDownload, label);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
