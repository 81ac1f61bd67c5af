/*
 * Holds the views of the vocabulary exercise screen, passed in already found through the public
 * constructor. inflate only forwards to ActivityBindingInflater. Four public fields are extra
 * names for views that also appear under another field, so nineteen constructor parameters fill
 * twenty-three view fields. Code that changes one of an aliased pair changes the other, because
 * both are the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.exercise.ActivityBindingInflater;
import com.lutech.ads.nativead.TemplateView;

/**
 * Binding of R.layout.activity_vocabulary_exercise, built by ActivityBindingInflater. The screen's
 * event handler names some views by their role: rcvCollection is the collection list,
 * tvCollection the selected collection, tvDownload/tvContinue the two action buttons.
 */
public final class ActivityVocabularyExerciseBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageView btnClose;
    @NonNull public final Group groupsMenu;
    @NonNull public final ImageView ivArrow;
    @NonNull public final TemplateView nativeAds;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final RecyclerView rcvCollection;
    @NonNull public final RecyclerView recentRecyclerView;
    @NonNull public final ExerciseMenuBinding toolbar;
    @NonNull public final FrameLayout toolbarContainer;
    @NonNull public final TextView tvAbout;
    @NonNull public final TextView tvContinue;
    @NonNull public final TextView btnStart;
    @NonNull public final TextView tvDownload;
    @NonNull public final TextView btnAction;
    @NonNull public final TextView tvHelp;
    @NonNull public final TextView tvSelectCollection;
    @NonNull public final TextView tvCollection;
    @NonNull public final TextView tvStats;
    @NonNull public final TextView tvTtsSettings;
    @NonNull public final View viewBlur;
    @NonNull public final View viewBlurGhost;
    @NonNull public final View viewBottom;

    /**
     * rcvCollection, btnStart, btnAction and tvCollection have no parameters. Each is copied from
     * another argument below.
     */
    public ActivityVocabularyExerciseBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
            @NonNull Group groupsMenu, @NonNull ImageView ivArrow, @NonNull TemplateView nativeAds,
            @NonNull RecyclerView recyclerView, @NonNull RecyclerView recentRecyclerView,
            @NonNull ExerciseMenuBinding toolbar, @NonNull FrameLayout toolbarContainer, @NonNull TextView tvAbout,
            @NonNull TextView tvContinue, @NonNull TextView tvDownload, @NonNull TextView tvHelp,
            @NonNull TextView tvSelectCollection, @NonNull TextView tvStats, @NonNull TextView tvTtsSettings,
            @NonNull View viewBlur, @NonNull View viewBlurGhost, @NonNull View viewBottom) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.groupsMenu = groupsMenu;
        this.ivArrow = ivArrow;
        this.nativeAds = nativeAds;
        this.recyclerView = recyclerView;
        // rcvCollection is the same RecyclerView as recyclerView.
        this.rcvCollection = recyclerView;
        this.recentRecyclerView = recentRecyclerView;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
        this.tvAbout = tvAbout;
        this.tvContinue = tvContinue;
        // btnStart is the same TextView as tvContinue.
        this.btnStart = tvContinue;
        this.tvDownload = tvDownload;
        // btnAction is the same TextView as tvDownload.
        this.btnAction = tvDownload;
        this.tvHelp = tvHelp;
        this.tvSelectCollection = tvSelectCollection;
        // tvCollection is the same TextView as tvSelectCollection.
        this.tvCollection = tvSelectCollection;
        this.tvStats = tvStats;
        this.tvTtsSettings = tvTtsSettings;
        this.viewBlur = viewBlur;
        this.viewBlurGhost = viewBlurGhost;
        this.viewBottom = viewBottom;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVocabularyExerciseBinding inflate(@NonNull LayoutInflater inflater) {
        // Hands the inflater to the static ActivityBindingInflater.inflater object and returns
        // whatever its invoke produces. How the layout is inflated and searched is decided there.
        return ActivityBindingInflater.inflater.invoke(inflater);
    }
}
