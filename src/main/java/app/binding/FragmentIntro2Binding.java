/*
 * Binds the second intro page, which holds only a background image on a ConstraintLayout root.
 * inflate creates the page, and bind requires the igIntro2 image, throwing a NullPointerException
 * that names it if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.seltavia.aitranslator.R;

public final class FragmentIntro2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView background;

    public FragmentIntro2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView background) {
        this.rootView = rootView;
        this.background = background;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntro2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntro2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached during inflation so the returned view is the page root; it is added to
        // parent afterwards only when asked, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_intro_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntro2Binding bind(@NonNull View rootView) {
        int id;
        // There is a single lookup, so the labeled block has one break, and its id is always
        // igIntro2.
        missingId: {
            id = R.id.igIntro2;
            ImageView background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }
            return new FragmentIntro2Binding((ConstraintLayout) rootView, background);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
