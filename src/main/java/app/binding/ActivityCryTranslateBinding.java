/*
 * Binds the cry-translate layout, whose root is a LinearLayout, into public fields. The
 * constructor is private, so inflate and bind are the only ways to build one, and bind fills every
 * field in a single call.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lutech.ads.nativead.TemplateView;
import com.seltavia.aitranslator.R;

/** View binding of layout activity_cry_translate. */
public final class ActivityCryTranslateBinding implements ViewBinding {
    /**
     * This field is public, so callers can reach the root directly as well as through getRoot.
     */
    public final LinearLayout rootView;

    public final LayoutMediaToolbarBinding adLayout;
    public final LinearLayout mainLayout;
    public final LinearLayout clGetVoice;
    public final TextView tvGetVoice;
    public final TextView tvUploadVideo;
    public final TextView tvUploadRecord;
    public final TemplateView nativeAds;

    private ActivityCryTranslateBinding(LinearLayout rootView, LayoutMediaToolbarBinding adLayout, LinearLayout mainLayout, LinearLayout clGetVoice, TextView tvGetVoice, TextView tvUploadVideo, TextView tvUploadRecord, TemplateView nativeAds) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.mainLayout = mainLayout;
        this.clGetVoice = clGetVoice;
        this.tvGetVoice = tvGetVoice;
        this.tvUploadVideo = tvUploadVideo;
        this.tvUploadRecord = tvUploadRecord;
        this.nativeAds = nativeAds;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCryTranslateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCryTranslateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the result is the layout root. When attachToParent is
        // true, a non-null parent is then needed.
        View root = inflater.inflate(R.layout.activity_cry_translate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCryTranslateBinding bind(View rootView) {
        // Missing children are not reported here. findViewById gives null, casting null succeeds,
        // and the field simply stays null. The root must be a LinearLayout, or the first cast
        // throws.
        return new ActivityCryTranslateBinding((LinearLayout) rootView,
                LayoutMediaToolbarBinding.bind(rootView.findViewById(R.id.adLayout)),
                (LinearLayout) rootView.findViewById(R.id.mainLayout),
                (LinearLayout) rootView.findViewById(R.id.clGetVoice),
                (TextView) rootView.findViewById(R.id.tvGetVoice),
                (TextView) rootView.findViewById(R.id.tvUploadVideo),
                (TextView) rootView.findViewById(R.id.tvUploadRecord),
                (TemplateView) rootView.findViewById(R.id.nativeAds));
    }
}
