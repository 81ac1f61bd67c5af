/*
 * Wraps the language box, a LinearLayout whose only bound child is the language label. inflate
 * creates it from layout_language_box and delegates to bind, which requires the label and throws a
 * NullPointerException naming it when the label is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seltavia.aitranslator.R;

/**
 * The label is a public field, while the root is reachable only through getRoot.
 */
public final class LanguageBoxBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvLanguage;

    public LanguageBoxBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLanguage) {
        this.rootView = rootView;
        this.tvLanguage = tvLanguage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguageBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanguageBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is done separately below when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_language_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanguageBoxBinding bind(@NonNull View rootView) {
        // id is set before the lookup, so after the break out of the labeled block the message can
        // resolve the name of the view that was not found.
        int id;
        missingId: {
            id = R.id.tvLanguage;
            TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
            if (tvLanguage == null) {
                break missingId;
            }
            // Returning from inside the block skips the throw below, so only the break path
            // reaches it.
            return new LanguageBoxBinding((LinearLayout) rootView, tvLanguage);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
