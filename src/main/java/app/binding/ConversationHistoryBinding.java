/*
 * Holds the views of the conversation history fragment: the conversation list, the empty-state
 * group and the delete button. The inflate overloads pass the new root to bind. bind looks up each
 * ID in turn and throws the exception built by missing at the first absent view. The field
 * recyclerView is filled from the ID conversationHistoryList.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seltavia.aitranslator.R;

/** Binding of R.layout.fragment_conversation_history: the conversations tab. */
public final class ConversationHistoryBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final Group groupNoData;
    @NonNull public final TextView deleteButton;

    /**
     * Public and unchecked, so callers can build the binding from views they already hold.
     */
    public ConversationHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull Group groupNoData, @NonNull TextView deleteButton) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.groupNoData = groupNoData;
        this.deleteButton = deleteButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_conversation_history, parent, false);
        // Attaches only on request, after an unattached inflate. bind always receives the inflated
        // root.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ConversationHistoryBinding bind(@NonNull View rootView) {
        // id is overwritten before every lookup, so the value passed to missing is always the ID
        // that just failed.
        int id = 0;
        // The field name and the layout ID differ here: recyclerView is resolved from
        // conversationHistoryList.
        id = R.id.conversationHistoryList;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) throw missing(rootView, id);
        id = R.id.groupNoData;
        Group groupNoData = ViewBindings.findChildViewById(rootView, id);
        if (groupNoData == null) throw missing(rootView, id);
        id = R.id.deleteButton;
        TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
        if (deleteButton == null) throw missing(rootView, id);
        // The root must be a ConstraintLayout for the cast to succeed.
        return new ConversationHistoryBinding((ConstraintLayout) rootView, recyclerView, groupNoData, deleteButton);
    }

    /**
     * Returns the exception instead of throwing it. Callers write throw missing(...), which lets
     * the compiler see that the branch ends.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
