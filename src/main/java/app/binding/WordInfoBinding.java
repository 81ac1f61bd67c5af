/*
 * Inflates R.layout.dialog_word_info with no parent and looks up its icon, label and list once, in
 * the constructor. Because the constructor is private, inflate is the only way to build one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.seltavia.aitranslator.R;

/** Binding of R.layout.dialog_word_info: the words to save as annotations, close and save. */
public final class WordInfoBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageView optionsIcon;
    @NonNull public final TextView optionsLabel;
    @NonNull public final RecyclerView optionsList;

    private WordInfoBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById searches the root and all of its descendants, and its result is stored
        // directly as the field's value.
        optionsIcon = rootView.findViewById(R.id.optionsIcon);
        optionsLabel = rootView.findViewById(R.id.optionsLabel);
        optionsList = rootView.findViewById(R.id.optionsList);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WordInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from XML are not applied; the root must be a
        // LinearLayout for the cast to succeed.
        return new WordInfoBinding((LinearLayout) inflater.inflate(R.layout.dialog_word_info, null, false));
    }
}
