/*
 * Binds a root ConstraintLayout and two TextViews, exposing each TextView under two names so the
 * same binding serves both item layouts. inflate only builds the item_sentence form, using the
 * tv_source_language and tv_target_language IDs and variant 0.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.seltavia.aitranslator.R;

/**
 * Binding of R.layout.item_exercise (the two languages of a collection) and of
 * R.layout.item_sentence (a sentence and its translation: tvOriginal, tvTranslation).
 */
public final class CollectionItemBinding implements ViewBinding {
    public final int variant;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView sourceLanguageText;

    @NonNull
    public final TextView targetLanguageText;

    @NonNull
    public final TextView tvOriginal;

    @NonNull
    public final TextView tvTranslation;

    /**
     * Takes only two text views. tvOriginal and tvTranslation are filled from them.
     */
    public CollectionItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView sourceLanguageText,
                                 @NonNull TextView targetLanguageText, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.sourceLanguageText = sourceLanguageText;
        this.targetLanguageText = targetLanguageText;
        // tvOriginal aliases sourceLanguageText, and tvTranslation aliases targetLanguageText.
        // Text set through one name shows through the other.
        this.tvOriginal = sourceLanguageText;
        this.tvTranslation = targetLanguageText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CollectionItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent goes straight to LayoutInflater.inflate, unlike the other bindings here,
        // which attach by hand after inflating.
        View root = inflater.inflate(R.layout.item_sentence, parent, attachToParent);
        // The lookups are not checked, so whatever findViewById returns is stored. The variant is
        // always 0 on this path.
        return new CollectionItemBinding((ConstraintLayout) root, root.findViewById(R.id.tv_source_language),
                root.findViewById(R.id.tv_target_language), 0);
    }
}
