/*
 * Holds typed references to the views of one history row: a LinearLayout root with two TextViews
 * and three ImageViews. Callers can call inflate, which delegates to bind, or pass an already
 * inflated row straight to bind. bind looks up each child by id and throws a NullPointerException
 * naming the first absent view, so an instance is only ever built with every view present.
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

/** Binding of R.layout.item_history: a translation row with delete, copy and play. */
public final class ItemHistoryBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView tvHistorySource;
    @NonNull public final TextView tvHistoryTarget;
    @NonNull public final ImageView ivHistoryDelete;
    @NonNull public final ImageView ivHistoryCopy;
    @NonNull public final ImageView ivHistoryPlay;

    public ItemHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHistorySource, @NonNull TextView tvHistoryTarget, @NonNull ImageView ivHistoryDelete, @NonNull ImageView ivHistoryCopy, @NonNull ImageView ivHistoryPlay) {
        this.rootView = rootView;
        this.tvHistorySource = tvHistorySource;
        this.tvHistoryTarget = tvHistoryTarget;
        this.ivHistoryDelete = ivHistoryDelete;
        this.ivHistoryCopy = ivHistoryCopy;
        this.ivHistoryPlay = ivHistoryPlay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params; attaching
        // is always false here and is done by hand below.
        View root = inflater.inflate(R.layout.item_history, parent, false);
        // When attachToParent is true the parent must be non-null, or addView is called on null.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemHistoryBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so a failed check reports that exact view.
        // Lookups run in field order, so if both tvHistoryTarget and ivHistoryPlay are missing,
        // the message names tvHistoryTarget.
        int id = 0;
        id = R.id.tvHistorySource;
        TextView tvHistorySource = ViewBindings.findChildViewById(rootView, id);
        if (tvHistorySource == null) throw missing(rootView, id);
        id = R.id.tvHistoryTarget;
        TextView tvHistoryTarget = ViewBindings.findChildViewById(rootView, id);
        if (tvHistoryTarget == null) throw missing(rootView, id);
        id = R.id.ivHistoryDelete;
        ImageView ivHistoryDelete = ViewBindings.findChildViewById(rootView, id);
        if (ivHistoryDelete == null) throw missing(rootView, id);
        id = R.id.ivHistoryCopy;
        ImageView ivHistoryCopy = ViewBindings.findChildViewById(rootView, id);
        if (ivHistoryCopy == null) throw missing(rootView, id);
        id = R.id.ivHistoryPlay;
        ImageView ivHistoryPlay = ViewBindings.findChildViewById(rootView, id);
        if (ivHistoryPlay == null) throw missing(rootView, id);
        // The root cast throws ClassCastException if the bound view is not a LinearLayout.
        return new ItemHistoryBinding((LinearLayout) rootView, tvHistorySource, tvHistoryTarget, ivHistoryDelete, ivHistoryCopy, ivHistoryPlay);
    }

    /**
     * Returns the exception for the caller to throw; the message holds the package-qualified
     * resource name resolved through the root view's Resources.
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
