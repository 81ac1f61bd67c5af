/*
 * Binds the sentence list screen's filter, mark buttons and list, plus a menu header assembled by
 * hand. The constructor looks every view up once from the inflated root, and inflate is the only
 * factory.
 */
package com.seltavia.aitranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.binding.ExerciseMenuBinding;
import com.seltavia.aitranslator.R;

/** Binding of R.layout.activity_sentences. */
public final class ActivitySentencesBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ExerciseMenuBinding toolbar;
    @NonNull public final EditText edtFilter;
    @NonNull public final TextView tvStart;
    @NonNull public final LinearLayout groupsMenu;
    @NonNull public final TextView tvMarkTodo;
    @NonNull public final TextView tvMarkRepeat;
    @NonNull public final TextView tvMarkDone;
    @NonNull public final RecyclerView rcvSentences;

    private ActivitySentencesBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // The header's ExerciseMenuBinding is built directly from views found inside headerBar, so
        // back, home and more are searched only within it.
        View header = rootView.findViewById(R.id.headerBar);
        // The header view is cast to ConstraintLayout and its icons to ImageView; a different type
        // there throws ClassCastException.
        toolbar = new ExerciseMenuBinding((ConstraintLayout) header, (ImageView) header.findViewById(R.id.ivBack),
                (ImageView) header.findViewById(R.id.ivHome), (ImageView) header.findViewById(R.id.ivMore), 0);
        // These findViewById calls search the whole tree from the root, checking the root itself
        // first.
        edtFilter = rootView.findViewById(R.id.edtFilter);
        tvStart = rootView.findViewById(R.id.tvStart);
        groupsMenu = rootView.findViewById(R.id.groupsMenu);
        tvMarkTodo = rootView.findViewById(R.id.tvMarkTodo);
        tvMarkRepeat = rootView.findViewById(R.id.tvMarkRepeat);
        tvMarkDone = rootView.findViewById(R.id.tvMarkDone);
        rcvSentences = rootView.findViewById(R.id.rcvSentences);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySentencesBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent leaves the root without LayoutParams from its layout_ attributes, and
        // the cast needs a LinearLayout root.
        return new ActivitySentencesBinding((LinearLayout) inflater.inflate(R.layout.activity_sentences, null, false));
    }
}
