/*
 * Binds the home screen: a source and a target language box, a swap icon, a hint text, mic and
 * camera icons, and five feature cards, all under a ConstraintLayout root. inflate creates the
 * fragment layout, and bind walks the ids in declaration order. The two language boxes are wrapped
 * in their own LanguageBoxBinding rather than stored as raw views. The first id that cannot be
 * found ends binding with a NullPointerException naming it, so a returned instance always has
 * every field filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.LanguageBoxBinding;
import com.seltavia.aitranslator.R;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding built from the view found under R.id.layoutSource, not the view itself.
     */
    @NonNull
    public final LanguageBoxBinding layoutSource;

    @NonNull
    public final ImageView ivReverse;

    @NonNull
    public final LanguageBoxBinding layoutTarget;

    @NonNull
    public final TextView tvHintTranslate;

    @NonNull
    public final ImageView ivMic;

    @NonNull
    public final ImageView ivCamera;

    @NonNull
    public final CardView cvQuickTranslate;

    @NonNull
    public final CardView cvWordLock;

    @NonNull
    public final CardView cvExercises;

    @NonNull
    public final CardView cvExpressions;

    @NonNull
    public final CardView cvNewWords;

    /**
     * bind calls this only after every lookup succeeds; a direct caller must pass real, non-null
     * views.
     */
    public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull LanguageBoxBinding layoutSource, @NonNull ImageView ivReverse, @NonNull LanguageBoxBinding layoutTarget, @NonNull TextView tvHintTranslate, @NonNull ImageView ivMic, @NonNull ImageView ivCamera, @NonNull CardView cvQuickTranslate, @NonNull CardView cvWordLock, @NonNull CardView cvExercises, @NonNull CardView cvExpressions, @NonNull CardView cvNewWords) {
        this.rootView = rootView;
        this.layoutSource = layoutSource;
        this.ivReverse = ivReverse;
        this.layoutTarget = layoutTarget;
        this.tvHintTranslate = tvHintTranslate;
        this.ivMic = ivMic;
        this.ivCamera = ivCamera;
        this.cvQuickTranslate = cvQuickTranslate;
        this.cvWordLock = cvWordLock;
        this.cvExercises = cvExercises;
        this.cvExpressions = cvExpressions;
        this.cvNewWords = cvNewWords;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the fragment root is returned and cast in bind; with
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layoutSource;
            // The included view is first looked up as a plain View and checked, and only then
            // handed to LanguageBoxBinding.bind. If that call throws, its exception leaves this
            // method unchanged and does not pass through the message built below.
            View layoutSourceView = ViewBindings.findChildViewById(rootView, id);
            if (layoutSourceView == null) {
                break missingId;
            }
            LanguageBoxBinding layoutSource = LanguageBoxBinding.bind(layoutSourceView);
            id = R.id.ivReverse;
            ImageView ivReverse = ViewBindings.findChildViewById(rootView, id);
            if (ivReverse == null) {
                break missingId;
            }
            id = R.id.layoutTarget;
            View layoutTargetView = ViewBindings.findChildViewById(rootView, id);
            if (layoutTargetView == null) {
                break missingId;
            }
            // Uses the same two-step pattern as layoutSource, so both boxes are bound the same way
            // but hold separate views.
            LanguageBoxBinding layoutTarget = LanguageBoxBinding.bind(layoutTargetView);
            id = R.id.tvHintTranslate;
            TextView tvHintTranslate = ViewBindings.findChildViewById(rootView, id);
            if (tvHintTranslate == null) {
                break missingId;
            }
            id = R.id.ivMic;
            ImageView ivMic = ViewBindings.findChildViewById(rootView, id);
            if (ivMic == null) {
                break missingId;
            }
            id = R.id.ivCamera;
            ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivCamera == null) {
                break missingId;
            }
            // The five cards follow the same check-and-break pattern. If, say, cvExpressions is
            // missing, the cards found before it are dropped and the message names cvExpressions.
            id = R.id.cvQuickTranslate;
            CardView cvQuickTranslate = ViewBindings.findChildViewById(rootView, id);
            if (cvQuickTranslate == null) {
                break missingId;
            }
            id = R.id.cvWordLock;
            CardView cvWordLock = ViewBindings.findChildViewById(rootView, id);
            if (cvWordLock == null) {
                break missingId;
            }
            id = R.id.cvExercises;
            CardView cvExercises = ViewBindings.findChildViewById(rootView, id);
            if (cvExercises == null) {
                break missingId;
            }
            id = R.id.cvExpressions;
            CardView cvExpressions = ViewBindings.findChildViewById(rootView, id);
            if (cvExpressions == null) {
                break missingId;
            }
            id = R.id.cvNewWords;
            CardView cvNewWords = ViewBindings.findChildViewById(rootView, id);
            if (cvNewWords == null) {
                break missingId;
            }
            return new FragmentHomeBinding((ConstraintLayout) rootView, layoutSource, ivReverse, layoutTarget, tvHintTranslate, ivMic, ivCamera, cvQuickTranslate, cvWordLock, cvExercises, cvExpressions, cvNewWords);
        }
        // id here is always the one whose lookup returned null, because every break comes right
        // after that id is assigned.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
