/*
 * Holds the views of a conversation row as plain public fields. The class has no bind or inflate,
 * so the caller finds each view and passes it to the constructor. variant records which of the two
 * row layouts the views came from, so code that reads the binding can branch on it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the conversation rows item_station (variant 0) and item_song (variant 1), bound by app.tracklist.TrackAdapter. */
public final class ItemTrackBinding implements ViewBinding {
    public final int variant;

    public final LinearLayout rootView;

    public final View childView;

    public final ConstraintLayout headerView;

    public final ImageView icVolume;

    public final ImageView icVolumeAnimating;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    /**
     * Every argument is stored exactly as passed, with no null or type check, so a view the caller
     * failed to find stays null in its field.
     */
    public ItemTrackBinding(LinearLayout rootView, View childView, ConstraintLayout headerView,
                            ImageView icVolume, ImageView icVolumeAnimating, TextView labelOne,
                            TextView labelTwo, TextView labelThree, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.childView = childView;
        this.headerView = headerView;
        this.icVolume = icVolume;
        this.icVolumeAnimating = icVolumeAnimating;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
