/*
 * Keeps the speak-annotation dialog's views: two text pairs with a volume button for each side, a
 * swap button, a title and a cancel action. It does no lookup itself; the views arrive already
 * found through the public constructor. getRoot hands back the dialog's ConstraintLayout.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of R.layout.dialog_speak_annotation, built by app.annotation2.SpeakAnnotationInflater. */
public final class DialogSpeakAnnotationBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageView ivSwapSpeak;
    @NonNull public final ImageView ivVolumeFrom;
    @NonNull public final ImageView ivVolumeTo;
    @NonNull public final TextView fromTv;
    @NonNull public final TextView fromTextTv;
    @NonNull public final TextView tvCancel;
    @NonNull public final TextView titleUnitTv;
    @NonNull public final TextView toTv;

    /**
     * The constructor does no null checks; the NonNull annotations only tell callers and tools
     * that null is not allowed.
     */
    public DialogSpeakAnnotationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSwapSpeak,
            @NonNull ImageView ivVolumeFrom, @NonNull ImageView ivVolumeTo, @NonNull TextView fromTv,
            @NonNull TextView fromTextTv, @NonNull TextView tvCancel, @NonNull TextView titleUnitTv, @NonNull TextView toTv) {
        this.rootView = rootView;
        this.ivSwapSpeak = ivSwapSpeak;
        this.ivVolumeFrom = ivVolumeFrom;
        this.ivVolumeTo = ivVolumeTo;
        this.fromTv = fromTv;
        this.fromTextTv = fromTextTv;
        this.tvCancel = tvCancel;
        this.titleUnitTv = titleUnitTv;
        this.toTv = toTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
