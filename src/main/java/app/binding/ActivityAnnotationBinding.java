/*
 * Holds typed references into the annotation screen's layout. The constructor takes the views the
 * inflater finds and derives the rest itself. It wraps vToolbar in an ExerciseMenuBinding and
 * looks up tvRemove and btnDone from the root, so the view tree must be complete before
 * construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.annotation.AnnotationBindingInflater;
import com.seltavia.aitranslator.R;

/**
 * Binding of R.layout.activity_annotation, built by AnnotationBindingInflater: groupsMenu is the
 * remove/done menu, ivNoData the empty-list image, toolbar the header in vToolbar.
 */
public final class ActivityAnnotationBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final Group groupsMenu;
    @NonNull public final ImageView ivNoData;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final FavoriteItemBinding layoutEmptyState;
    @NonNull public final TextView tvNoFavorites;
    /**
     * The raw toolbar view, kept alongside the binding that wraps it in toolbar.
     */
    @NonNull public final View vToolbar;
    @NonNull public final ExerciseMenuBinding toolbar;
    @NonNull public final TextView tvRemove;
    @NonNull public final TextView btnDone;

    public ActivityAnnotationBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupsMenu,
            @NonNull ImageView ivNoData, @NonNull RecyclerView recyclerView, @NonNull FavoriteItemBinding layoutEmptyState,
            @NonNull TextView tvNoFavorites, @NonNull View vToolbar) {
        this.rootView = rootView;
        this.groupsMenu = groupsMenu;
        this.ivNoData = ivNoData;
        this.recyclerView = recyclerView;
        this.layoutEmptyState = layoutEmptyState;
        this.tvNoFavorites = tvNoFavorites;
        this.vToolbar = vToolbar;
        // vToolbar must be a ConstraintLayout containing ivBack, ivHome and ivMore. Those three
        // icons are searched for inside it, not across the whole screen.
        this.toolbar = new ExerciseMenuBinding((ConstraintLayout) vToolbar, (ImageView) vToolbar.findViewById(R.id.ivBack),
                (ImageView) vToolbar.findViewById(R.id.ivHome), (ImageView) vToolbar.findViewById(R.id.ivMore), 0);
        // findViewById searches the whole tree under rootView and returns null when no such view
        // exists.
        this.tvRemove = rootView.findViewById(R.id.tvRemove);
        this.btnDone = rootView.findViewById(R.id.btnDone);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent or attach option here; every call goes through
        // AnnotationBindingInflater.
        return AnnotationBindingInflater.INSTANCE.invoke(inflater);
    }
}
