/*
 * Wraps the quiz result sheet. The private constructor looks up every child from the LinearLayout
 * root that bind passes in. There is no inflate, so the sheet must be inflated elsewhere before
 * bind is called.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.seltavia.aitranslator.R;

/** Binding of R.layout.learn_bottom_layout: the sentence quiz's result sheet. */
public final class LearnBottomBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final View linearRoot;
    @NonNull public final ImageView iconOne;
    @NonNull public final View divider;
    @NonNull public final ImageView ivVolume;
    @NonNull public final TextView tvNext;
    @NonNull public final TextView tvPre;
    @NonNull public final TextView tvAnnotation;

    private LearnBottomBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Field names and ids differ: linearRoot is the view with id tvCorrectSentence, iconOne is
        // ivGrade and divider is tvGrade, so search by id when tracing these in the layout.
        linearRoot = rootView.findViewById(R.id.tvCorrectSentence);
        iconOne = rootView.findViewById(R.id.ivGrade);
        divider = rootView.findViewById(R.id.tvGrade);
        // The generic findViewById takes each field's declared type, so a view of another type
        // fails with ClassCastException at the assignment, and a missing id leaves the field null.
        ivVolume = rootView.findViewById(R.id.ivVolume);
        tvNext = rootView.findViewById(R.id.tvNext);
        tvPre = rootView.findViewById(R.id.tvPre);
        tvAnnotation = rootView.findViewById(R.id.tvAnnotation);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LearnBottomBinding bind(@NonNull View rootView) {
        return new LearnBottomBinding((LinearLayout) rootView);
    }
}
