/*
 * Holds direct references to the views of the activity_language layout so callers look each one up
 * only once. The two inflate overloads create the view tree and pass its root to bind. bind
 * resolves the child IDs in a fixed order and stops at the first one it cannot find, naming it in
 * the exception. The private rootView and the public main field are filled with the same
 * ConstraintLayout, so main and getRoot() return one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lutech.ads.nativead.TemplateView;
import com.seltavia.aitranslator.R;

public final class ActivityLanguageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView ivSave;

    @NonNull
    public final RecyclerView themeRcv;

    @NonNull
    public final TemplateView myTemplate;

    /**
     * Public, and it does no lookups or checks of its own, so code that already holds the views
     * can build the binding directly.
     */
    public ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main, @NonNull ImageView ivBack, @NonNull TextView ivSave, @NonNull RecyclerView themeRcv, @NonNull TemplateView myTemplate) {
        this.rootView = rootView;
        this.main = main;
        this.ivBack = ivBack;
        this.ivSave = ivSave;
        this.themeRcv = themeRcv;
        this.myTemplate = myTemplate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned tree is detached and gets no layout
        // params from any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand. This way bind always
        // receives the inflated root, never the parent. When attachToParent is true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id, and a failed lookup breaks out of the labeled
        // block. On success the method returns from inside the block, so the code after it runs
        // only on a miss. For example, if ivBack is found but ivSave is not, id holds R.id.ivSave
        // and the message names ivSave.
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.ivSave;
            TextView ivSave = ViewBindings.findChildViewById(rootView, id);
            if (ivSave == null) {
                break missingId;
            }
            id = R.id.themeRcv;
            RecyclerView themeRcv = ViewBindings.findChildViewById(rootView, id);
            if (themeRcv == null) {
                break missingId;
            }
            id = R.id.myTemplate;
            TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
            if (myTemplate == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or the cast throws ClassCastException. It is
            // passed twice, once as rootView and once as main.
            return new ActivityLanguageBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, ivBack, ivSave, themeRcv, myTemplate);
        }
        // Turns the failing ID back into its full resource name so the exception message can be
        // read without looking up the number.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
