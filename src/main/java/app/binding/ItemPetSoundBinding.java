/*
 * Wraps a pet sound row, a LinearLayout holding an image and a title, and exposes the two children
 * as fields. inflate creates the row from item_pet_sound and passes it to bind, which resolves
 * both children by id in a single expression.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.seltavia.aitranslator.R;

/** View binding of layout item_pet_sound. */
public final class ItemPetSoundBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView ivImage;
    public final TextView tvTitle;

    private ItemPetSoundBinding(LinearLayout rootView, ImageView ivImage, TextView tvTitle) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemPetSoundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPetSoundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is false here so the parent only supplies layout params; addView below
        // attaches the row when asked.
        View root = inflater.inflate(R.layout.item_pet_sound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No id is checked, so a child absent from the layout leaves its field null instead of
     * throwing; a root that is not a LinearLayout throws ClassCastException.
     */
    public static ItemPetSoundBinding bind(View rootView) {
        return new ItemPetSoundBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.ivImage),
                (TextView) rootView.findViewById(R.id.tvTitle));
    }
}
