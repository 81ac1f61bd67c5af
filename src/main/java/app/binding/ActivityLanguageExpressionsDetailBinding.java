/*
 * Builds the binding for the topic-detail screen from a single inflate. The header bar's back,
 * home and title views are wrapped in an ItemBinding. The two language buttons are each wrapped
 * with ItemTextBinding.bind. The swap image and the word list are looked up directly on the root.
 * All lookups happen in the private constructor, and inflate is the only way in.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lutech.ads.nativead.TemplateView;
import com.seltavia.aitranslator.R;

/** Binding of R.layout.activity_language_expressions_detail: a topic's words and the language pair. */
public final class ActivityLanguageExpressionsDetailBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final View appbar;
    @NonNull public final ItemBinding toolbar;
    @NonNull public final ItemTextBinding tvLanguageInput;
    @NonNull public final ImageView ivReverse;
    @NonNull public final ItemTextBinding tvLanguageOutput;
    @NonNull public final RecyclerView rcvOriginalWords;
    @NonNull public final TemplateView nativeAds;

    private ActivityLanguageExpressionsDetailBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        appbar = rootView.findViewById(R.id.headerBar);
        // The header must be a ConstraintLayout. Its ivBack, ivHome and tvTitle children go into
        // the ItemBinding together with the value 3, in that order.
        toolbar = new ItemBinding((ConstraintLayout) appbar, (ImageView) appbar.findViewById(R.id.ivBack),
                (ImageView) appbar.findViewById(R.id.ivHome), (TextView) appbar.findViewById(R.id.tvTitle), 3);
        // The view with ID button_first is passed whole to ItemTextBinding.bind, which resolves
        // its inner views itself.
        tvLanguageInput = ItemTextBinding.bind(rootView.findViewById(R.id.button_first));
        // The field ivReverse is filled from the ID iv_speak_input, so the field name and the
        // layout ID differ here.
        ivReverse = rootView.findViewById(R.id.iv_speak_input);
        // Same pattern as the input side, applied to the view with ID button_second.
        tvLanguageOutput = ItemTextBinding.bind(rootView.findViewById(R.id.button_second));
        rcvOriginalWords = rootView.findViewById(R.id.rcvOriginalWords);
        nativeAds = rootView.findViewById(R.id.nativeAds);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageExpressionsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with a null parent. The root must be a LinearLayout for the cast to
        // succeed.
        return new ActivityLanguageExpressionsDetailBinding((LinearLayout) inflater.inflate(R.layout.activity_language_expressions_detail, null, false));
    }
}
