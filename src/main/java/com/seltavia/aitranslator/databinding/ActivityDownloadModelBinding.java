/*
 * Binds the language-model download screen's views, checking that each one exists before the
 * binding is created. bind looks the views up in a fixed order and stops at the first missing one
 * with a NullPointerException naming its resource, so success means every field is non-null.
 * inflate builds the layout and goes through bind. The public constructor lets code that already
 * holds the views skip the lookups.
 */
package com.seltavia.aitranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.seltavia.aitranslator.R;

/** Binding of R.layout.activity_download_model; main is the root. */
public final class ActivityDownloadModelBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    /**
     * main is the root itself, passed in as rootView, not a separate child view.
     */
    @NonNull public final ConstraintLayout main;
    @NonNull public final TextView tvTitle;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final EditText edtSearch;
    @NonNull public final ImageView ivClearText;
    @NonNull public final RecyclerView rvLanguage;
    @NonNull public final RecyclerView rvRecent;
    @NonNull public final TextView tvTitleRecent;
    /**
     * groupSearch and groupLoading are ConstraintLayout Groups: setting a Group's visibility
     * applies it to every view the Group references.
     */
    @NonNull public final Group groupSearch;
    @NonNull public final Group groupLoading;
    @NonNull public final FrameLayout frAdContainer;

    /**
     * Stores the given views as they are, with no checks of its own; bind is the path that
     * guarantees they are non-null.
     */
    public ActivityDownloadModelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle, @NonNull MaterialToolbar toolbar, @NonNull EditText edtSearch, @NonNull ImageView ivClearText, @NonNull RecyclerView rvLanguage, @NonNull RecyclerView rvRecent, @NonNull TextView tvTitleRecent, @NonNull Group groupSearch, @NonNull Group groupLoading, @NonNull FrameLayout frAdContainer) {
        this.rootView = rootView;
        this.main = rootView;
        this.tvTitle = tvTitle;
        this.toolbar = toolbar;
        this.edtSearch = edtSearch;
        this.ivClearText = ivClearText;
        this.rvLanguage = rvLanguage;
        this.rvRecent = rvRecent;
        this.tvTitleRecent = tvTitleRecent;
        this.groupSearch = groupSearch;
        this.groupLoading = groupLoading;
        this.frAdContainer = frAdContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDownloadModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDownloadModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build the root's LayoutParams. attachToParent true adds the
        // root afterwards and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_download_model, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ActivityDownloadModelBinding bind(@NonNull View rootView) {
        // id always holds the id being checked, so missing() can name exactly the view that was
        // absent.
        int id = 0;
        id = R.id.tvTitle;
        // findChildViewById searches rootView's descendants but not rootView itself, and yields
        // null if rootView is not a ViewGroup.
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        // Checks run in declaration order: if both tvTitle and toolbar are missing, only tvTitle
        // is reported.
        if (tvTitle == null) throw missing(rootView, id);
        id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) throw missing(rootView, id);
        id = R.id.edtSearch;
        EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
        if (edtSearch == null) throw missing(rootView, id);
        id = R.id.ivClearText;
        ImageView ivClearText = ViewBindings.findChildViewById(rootView, id);
        if (ivClearText == null) throw missing(rootView, id);
        id = R.id.rvLanguage;
        RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
        if (rvLanguage == null) throw missing(rootView, id);
        id = R.id.rvRecent;
        RecyclerView rvRecent = ViewBindings.findChildViewById(rootView, id);
        if (rvRecent == null) throw missing(rootView, id);
        id = R.id.tvTitleRecent;
        TextView tvTitleRecent = ViewBindings.findChildViewById(rootView, id);
        if (tvTitleRecent == null) throw missing(rootView, id);
        id = R.id.groupSearch;
        Group groupSearch = ViewBindings.findChildViewById(rootView, id);
        if (groupSearch == null) throw missing(rootView, id);
        id = R.id.groupLoading;
        Group groupLoading = ViewBindings.findChildViewById(rootView, id);
        if (groupLoading == null) throw missing(rootView, id);
        id = R.id.frAdContainer;
        FrameLayout frAdContainer = ViewBindings.findChildViewById(rootView, id);
        if (frAdContainer == null) throw missing(rootView, id);
        // Reaching this line means all ten lookups succeeded. The root cast throws
        // ClassCastException if the layout root is another type.
        return new ActivityDownloadModelBinding((ConstraintLayout) rootView, tvTitle, toolbar, edtSearch, ivClearText, rvLanguage, rvRecent, tvTitleRecent, groupSearch, groupLoading, frAdContainer);
    }

    /**
     * Builds the exception rather than throwing it, so bind can write throw missing(...). The
     * message reads like "Missing required view with ID: <package>:id/edtSearch".
     */
    private static NullPointerException missing(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
