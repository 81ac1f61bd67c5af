/*
 * Wraps the record dialog: a LinearLayout root with a close icon, a recording label and a finish
 * action. inflate builds it from dialog_record_baby_voice and delegates to bind, which resolves
 * the three children by id.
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

/** View binding of layout dialog_record_baby_voice. */
public final class RecordBabyVoiceBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView ivClose;
    public final TextView tvRecording;
    public final TextView tvFinish;

    private RecordBabyVoiceBinding(LinearLayout rootView, ImageView ivClose, TextView tvRecording, TextView tvFinish) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvRecording = tvRecording;
        this.tvFinish = tvFinish;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RecordBabyVoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecordBabyVoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; addView below attaches when asked, and that
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_record_baby_voice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No child is required: an absent id leaves its field null. A root that is not a LinearLayout,
     * or a child of another widget type, throws ClassCastException.
     */
    public static RecordBabyVoiceBinding bind(View rootView) {
        return new RecordBabyVoiceBinding((LinearLayout) rootView,
                (ImageView) rootView.findViewById(R.id.ivClose),
                (TextView) rootView.findViewById(R.id.tvRecording),
                (TextView) rootView.findViewById(R.id.tvFinish));
    }
}
