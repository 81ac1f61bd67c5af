/*
 * Wraps the inflated views of one saved-conversation row so callers reach the date, the two
 * language labels, the source and translated texts, the checkbox image and the inner container
 * through typed fields instead of repeated lookups. inflate builds the view tree and hands its
 * root to bind, which finds each child by id and stops at the first one that is absent. The
 * instance only holds references to views the caller owns and keeps no other state.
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

/** Binding of R.layout.item_conversation_history: one saved conversation. */
public final class ConversationItemBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView dateTextView;
    @NonNull public final TextView sourceLabel;
    @NonNull public final TextView targetLabel;
    @NonNull public final TextView sourceText;
    @NonNull public final TextView targetText;
    @NonNull public final ImageView checkbox;
    @NonNull public final LinearLayout container;

    /**
     * Takes views that have already been found; bind is the usual way in, because it checks that
     * each view is present before calling this.
     */
    public ConversationItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dateTextView, @NonNull TextView sourceLabel, @NonNull TextView targetLabel, @NonNull TextView sourceText, @NonNull TextView targetText, @NonNull ImageView checkbox, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.dateTextView = dateTextView;
        this.sourceLabel = sourceLabel;
        this.targetLabel = targetLabel;
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.checkbox = checkbox;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the row itself rather than the parent, and
        // bind works on the row; attaching by hand afterwards keeps that true. When attachToParent
        // is true, parent must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.item_conversation_history, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ConversationItemBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so missing names exactly the view that
        // failed; for example, if checkbox is absent, the message names the R.id.checkbox resource
        // and not an earlier one.
        int id = 0;
        id = R.id.dateTextView;
        TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
        if (dateTextView == null) throw missing(rootView, id);
        id = R.id.sourceLabel;
        TextView sourceLabel = ViewBindings.findChildViewById(rootView, id);
        if (sourceLabel == null) throw missing(rootView, id);
        id = R.id.targetLabel;
        TextView targetLabel = ViewBindings.findChildViewById(rootView, id);
        if (targetLabel == null) throw missing(rootView, id);
        id = R.id.sourceText;
        TextView sourceText = ViewBindings.findChildViewById(rootView, id);
        if (sourceText == null) throw missing(rootView, id);
        id = R.id.targetText;
        TextView targetText = ViewBindings.findChildViewById(rootView, id);
        if (targetText == null) throw missing(rootView, id);
        id = R.id.checkbox;
        ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
        if (checkbox == null) throw missing(rootView, id);
        id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) throw missing(rootView, id);
        // The root cast throws ClassCastException if the view passed in is not a LinearLayout.
        return new ConversationItemBinding((LinearLayout) rootView, dateTextView, sourceLabel, targetLabel, sourceText, targetText, checkbox, container);
    }

    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
