/*
 * Wraps a video grid item: a LinearLayout root holding a card, a thumbnail, a selection mark, a
 * progress bar and a date label. inflate builds it from item_media_video and passes the root to
 * bind, which resolves each child by id. Because the constructor is private, inflate and bind are
 * the only ways to get an instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.seltavia.aitranslator.R;

/** View binding of layout item_media_video. */
public final class ItemVideoBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final CardView cvItem;
    public final ImageView ivThumb;
    public final ImageView ivSelect;
    public final ProgressBar progressBar;
    public final TextView tvDate;

    private ItemVideoBinding(LinearLayout rootView, CardView cvItem, ImageView ivThumb, ImageView ivSelect, ProgressBar progressBar, TextView tvDate) {
        this.rootView = rootView;
        this.cvItem = cvItem;
        this.ivThumb = ivThumb;
        this.ivSelect = ivSelect;
        this.progressBar = progressBar;
        this.tvDate = tvDate;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout params only; attaching happens below, so the caller
        // controls it through attachToParent.
        View root = inflater.inflate(R.layout.item_media_video, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is cast to its widget type: a view of another type throws ClassCastException,
     * while an id absent from the layout yields a null field.
     */
    public static ItemVideoBinding bind(View rootView) {
        return new ItemVideoBinding((LinearLayout) rootView,
                (CardView) rootView.findViewById(R.id.cvItem),
                (ImageView) rootView.findViewById(R.id.ivThumb),
                (ImageView) rootView.findViewById(R.id.ivSelect),
                (ProgressBar) rootView.findViewById(R.id.progressBar),
                (TextView) rootView.findViewById(R.id.tvDate));
    }
}
