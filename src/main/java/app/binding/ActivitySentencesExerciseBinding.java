/*
 * Holds the views of the sentences exercise screen: an ad container, a back-question image, three
 * word lists, a seek bar used for progress, count and sentence labels, and divider views. There is
 * no inflate or bind here, so whoever creates this binding must have found every view before
 * calling the constructor. The constructor takes fourteen views, and one of the fifteen public
 * fields is an alias.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of R.layout.activity_sentences_exercise, built by app.quiz.SentencesExerciseInflater. */
public final class ActivitySentencesExerciseBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final FrameLayout frAdContainer;
    @NonNull public final ImageView ivPreQuestion;
    @NonNull public final RecyclerView rcvWords;
    @NonNull public final RecyclerView rcvWordExercise;
    @NonNull public final RecyclerView rcvWordsSelected;
    @NonNull public final SeekBar progressBar;
    @NonNull public final ItemBinding toolbar;
    @NonNull public final TextView correctCountText;
    @NonNull public final TextView progressText;
    @NonNull public final TextView sentenceText;
    @NonNull public final TextView incorrectCountText;
    @NonNull public final View vDividerTop;
    @NonNull public final View vDividerBottom;
    @NonNull public final View vSpace;

    /**
     * rcvWordExercise has no parameter of its own. It is derived from rcvWords, so a caller cannot
     * give the two fields different lists.
     */
    public ActivitySentencesExerciseBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frAdContainer,
            @NonNull ImageView ivPreQuestion, @NonNull RecyclerView rcvWords, @NonNull RecyclerView rcvWordsSelected,
            @NonNull SeekBar progressBar, @NonNull ItemBinding toolbar, @NonNull TextView correctCountText,
            @NonNull TextView progressText, @NonNull TextView sentenceText, @NonNull TextView incorrectCountText,
            @NonNull View vDividerTop, @NonNull View vDividerBottom, @NonNull View vSpace) {
        this.rootView = rootView;
        this.frAdContainer = frAdContainer;
        this.ivPreQuestion = ivPreQuestion;
        this.rcvWords = rcvWords;
        // rcvWordExercise and rcvWords refer to the same RecyclerView. Setting an adapter or
        // layout manager through either name affects both.
        this.rcvWordExercise = rcvWords;
        this.rcvWordsSelected = rcvWordsSelected;
        this.progressBar = progressBar;
        // toolbar is an ItemBinding built by the caller. This class only keeps the reference.
        this.toolbar = toolbar;
        this.correctCountText = correctCountText;
        this.progressText = progressText;
        this.sentenceText = sentenceText;
        this.incorrectCountText = incorrectCountText;
        this.vDividerTop = vDividerTop;
        this.vDividerBottom = vDividerBottom;
        this.vSpace = vSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
