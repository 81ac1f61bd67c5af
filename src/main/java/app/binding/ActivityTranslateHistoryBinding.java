/*
 * Inflates the translation-history layout and resolves its top bar, history list and template view
 * through require. require throws as soon as one ID is missing, so a binding is returned only when
 * every view was found. The top bar's two icons are grouped in the nested Topbar holder rather
 * than stored as separate fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lutech.ads.nativead.TemplateView;
import com.seltavia.aitranslator.R;

/** Binding of R.layout.activity_translate_history. */
public final class ActivityTranslateHistoryBinding implements ViewBinding {
    /** The top bar: delete-all and back. */
    public static final class Topbar {
        @NonNull public final View root;
        @NonNull public final ImageView ivDelete;
        @NonNull public final ImageView ivBack;

        /**
         * Package-private, so only classes in app.binding can create a Topbar.
         */
        Topbar(@NonNull View root, @NonNull ImageView ivDelete, @NonNull ImageView ivBack) {
            this.root = root;
            this.ivDelete = ivDelete;
            this.ivBack = ivBack;
        }
    }

    @NonNull private final LinearLayout rootView;
    @NonNull public final Topbar topbar;
    @NonNull public final RecyclerView rcvHistory;
    @NonNull public final TemplateView myTemplate;

    private ActivityTranslateHistoryBinding(@NonNull LinearLayout rootView, @NonNull Topbar topbar,
            @NonNull RecyclerView rcvHistory, @NonNull TemplateView myTemplate) {
        this.rootView = rootView;
        this.topbar = topbar;
        this.rcvHistory = rcvHistory;
        this.myTemplate = myTemplate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTranslateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_translate_history, null, false);
        // The top bar is resolved first because its two icons are searched under it, not under the
        // whole root.
        View topbar = require(root, R.id.topbar);
        // Java evaluates arguments left to right. That makes the failure order ivDelete, ivBack,
        // rcvHistory, myTemplate, and the first missing one of these is the one reported.
        return new ActivityTranslateHistoryBinding((LinearLayout) root,
                new Topbar(topbar, require(topbar, R.id.ivDelete), require(topbar, R.id.ivBack)),
                require(root, R.id.rcvHistory), require(root, R.id.myTemplate));
    }

    /**
     * T is taken from the call site. If the found view has a different class, a ClassCastException
     * is raised where the result is used, not inside this method.
     */
    private static <T extends View> T require(View parent, int id) {
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        return view;
    }
}
