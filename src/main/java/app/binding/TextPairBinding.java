/*
 * Binds two TextViews inside a LinearLayout root. bind looks each child up by ID in turn and
 * records variant 0, and getRoot returns rootView whatever the variant.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.util.MiscUtils;

public final class TextPairBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class was bound
    public final int variant;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    public TextPairBinding(@NonNull LinearLayout rootView, @NonNull TextView text1,
                           @NonNull TextView text2, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.text1 = text1;
        this.text2 = text2;
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so the exception names the first text if it is missing
        // and the second if only that one is absent.
        int id = 2131297381;
        TextView text1 = (TextView) MiscUtils.findViewInChildren(rootView, 2131297381);
        if (text1 != null) {
            id = 2131297485;
            TextView text2 = (TextView) MiscUtils.findViewInChildren(rootView, 2131297485);
            if (text2 != null) {
                // The root must be a LinearLayout; any other class throws ClassCastException from
                // this cast.
                return new TextPairBinding((LinearLayout) rootView, text1, text2, 0);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        switch (variant) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }
}
