/*
 * Binds item_media_audio, a LinearLayout row with an inner container, a select icon, a title and a
 * date. Both inflate overloads delegate to bind. bind finds the four children with findViewById
 * and passes them to the private constructor.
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

/** View binding of layout item_media_audio. */
public final class ItemAudioBinding implements ViewBinding {
    /**
     * Public, and the same object getRoot returns.
     */
    public final LinearLayout rootView;

    public final LinearLayout clItemAudio;
    public final ImageView ivSelect;
    public final TextView tvTitle;
    public final TextView tvDate;

    /**
     * Private, so bind is the only caller; the argument order must match the field order.
     */
    private ItemAudioBinding(LinearLayout rootView, LinearLayout clItemAudio, ImageView ivSelect, TextView tvTitle, TextView tvDate) {
        this.rootView = rootView;
        this.clItemAudio = clItemAudio;
        this.ivSelect = ivSelect;
        this.tvTitle = tvTitle;
        this.tvDate = tvDate;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAudioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAudioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A true attachToParent adds the row to parent after inflating, so it needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_media_audio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups are not checked: a missing ID leaves its field null rather than throwing here. The
     * root and clItemAudio casts throw ClassCastException unless both are LinearLayouts.
     */
    public static ItemAudioBinding bind(View rootView) {
        return new ItemAudioBinding((LinearLayout) rootView,
                (LinearLayout) rootView.findViewById(R.id.clItemAudio),
                (ImageView) rootView.findViewById(R.id.ivSelect),
                (TextView) rootView.findViewById(R.id.tvTitle),
                (TextView) rootView.findViewById(R.id.tvDate));
    }
}
