/*
 * Binds the fragment_intro_full_native layout, whose only bound child is the myTemplate
 * TemplateView on a ConstraintLayout root. inflate creates the layout, and bind insists that
 * myTemplate exists, throwing a NullPointerException that names it otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lutech.ads.nativead.TemplateView;
import com.seltavia.aitranslator.R;

public final class FragmentIntroFullNativeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TemplateView myTemplate;

    public FragmentIntroFullNativeBinding(@NonNull ConstraintLayout rootView, @NonNull TemplateView myTemplate) {
        this.rootView = rootView;
        this.myTemplate = myTemplate;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroFullNativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntroFullNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so bind receives the page root; attachToParent set to true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_intro_full_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntroFullNativeBinding bind(@NonNull View rootView) {
        int id;
        // There is a single check, so a returned binding always has myTemplate set; nothing here
        // fills the view with content, which is left to whoever uses it.
        missingId: {
            id = R.id.myTemplate;
            TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
            if (myTemplate == null) {
                break missingId;
            }
            return new FragmentIntroFullNativeBinding((ConstraintLayout) rootView, myTemplate);
        }
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
