/*
 * Binds the videos screen's toolbar include, main container, video list and ad view. inflate
 * builds activity_video and calls bind, which finds each view once by id and wraps the toolbar
 * include in LayoutMediaToolbarBinding.
 */
package com.seltavia.aitranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.binding.LayoutMediaToolbarBinding;
import com.lutech.ads.nativead.TemplateView;
import com.seltavia.aitranslator.R;

/** View binding of layout activity_video. */
public final class ActivityVideoBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LayoutMediaToolbarBinding toolbar;
    /**
     * mainLayout is looked up by R.id.mainLayout, while getRoot returns rootView, the inflated
     * root itself.
     */
    public final LinearLayout mainLayout;
    public final RecyclerView rvVideos;
    public final TemplateView nativeAds;

    private ActivityVideoBinding(LinearLayout rootView, LayoutMediaToolbarBinding toolbar, LinearLayout mainLayout, RecyclerView rvVideos, TemplateView nativeAds) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.mainLayout = mainLayout;
        this.rvVideos = rvVideos;
        this.nativeAds = nativeAds;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies only LayoutParams. With attachToParent true, the root is added after
        // inflation and parent must be non-null.
        View root = inflater.inflate(R.layout.activity_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityVideoBinding bind(View rootView) {
        // findViewById includes the root and searches depth-first. The casts throw
        // ClassCastException if the view with that id has another type.
        return new ActivityVideoBinding((LinearLayout) rootView,
                LayoutMediaToolbarBinding.bind(rootView.findViewById(R.id.toolbar)),
                (LinearLayout) rootView.findViewById(R.id.mainLayout),
                (RecyclerView) rootView.findViewById(R.id.rvVideos),
                (TemplateView) rootView.findViewById(R.id.nativeAds));
    }
}
