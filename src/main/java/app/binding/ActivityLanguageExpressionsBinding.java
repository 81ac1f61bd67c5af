/*
 * Builds the binding for the expression-topics screen by inflating its layout and looking up the
 * header bar, the topic list and the template view. The header's own children are handed on to an
 * ExerciseMenuBinding, which the toolbar field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lutech.ads.nativead.TemplateView;
import com.seltavia.aitranslator.R;

/** Binding of R.layout.activity_language_expressions: the expression topics. */
public final class ActivityLanguageExpressionsBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final View appbar;
    @NonNull public final ExerciseMenuBinding toolbar;
    @NonNull public final RecyclerView rcvTopics;
    @NonNull public final TemplateView nativeAds;

    /**
     * The lookups are done once, here, and nothing checks their results. Each field keeps exactly
     * what findViewById returned.
     */
    private ActivityLanguageExpressionsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        appbar = rootView.findViewById(R.id.headerBar);
        // The back, home and more IDs are searched under the header view rather than the whole
        // root, so they resolve to the header's own children. The header must be a
        // ConstraintLayout for the cast to succeed.
        toolbar = new ExerciseMenuBinding((ConstraintLayout) appbar, (ImageView) appbar.findViewById(R.id.ivBack),
                (ImageView) appbar.findViewById(R.id.ivHome), (ImageView) appbar.findViewById(R.id.ivMore), 0);
        rcvTopics = rootView.findViewById(R.id.rcvTopics);
        nativeAds = rootView.findViewById(R.id.nativeAds);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageExpressionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the tree starts detached. The root must be a
        // LinearLayout, or the cast throws before the constructor runs.
        return new ActivityLanguageExpressionsBinding((LinearLayout) inflater.inflate(R.layout.activity_language_expressions, null, false));
    }
}
