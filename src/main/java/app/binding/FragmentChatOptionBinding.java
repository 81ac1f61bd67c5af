/*
 * Gives typed access to the two option cards of the chat-option screen, the conversation card and
 * the chat-translate card, under a LinearLayout root. inflate creates the layout unattached and
 * passes it to bind, which requires both cards to be present and throws otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seltavia.aitranslator.R;

public final class FragmentChatOptionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cvConversation;

    @NonNull
    public final CardView cvChatTranslate;

    public FragmentChatOptionBinding(@NonNull LinearLayout rootView, @NonNull CardView cvConversation, @NonNull CardView cvChatTranslate) {
        this.rootView = rootView;
        this.cvConversation = cvConversation;
        this.cvChatTranslate = cvChatTranslate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChatOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChatOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflated root is the return value; a manual addView then
        // attaches it when attachToParent asks for that.
        View root = inflater.inflate(R.layout.fragment_chat_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChatOptionBinding bind(@NonNull View rootView) {
        int id;
        // Worked case: if cvConversation is found but cvChatTranslate is not, id is
        // R.id.cvChatTranslate at the break. getResourceName then gives a name ending in
        // id/cvChatTranslate, and the message is "Missing required view with ID: " followed by
        // that name.
        missingId: {
            id = R.id.cvConversation;
            CardView cvConversation = ViewBindings.findChildViewById(rootView, id);
            if (cvConversation == null) {
                break missingId;
            }
            id = R.id.cvChatTranslate;
            CardView cvChatTranslate = ViewBindings.findChildViewById(rootView, id);
            if (cvChatTranslate == null) {
                break missingId;
            }
            return new FragmentChatOptionBinding((LinearLayout) rootView, cvConversation, cvChatTranslate);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
