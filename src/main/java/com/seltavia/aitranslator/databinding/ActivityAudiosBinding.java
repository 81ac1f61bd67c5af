/*
 * Holds typed references to the views of the audios screen, looked up once from an inflated
 * activity_audios tree. inflate builds the tree and delegates to bind, which finds each child by
 * id and wraps the toolbar include in its own LayoutMediaToolbarBinding. Callers use getRoot as
 * the root view and the fields to drive the list, progress, empty state and ad.
 */
package com.seltavia.aitranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.binding.LayoutMediaToolbarBinding;
import com.lutech.ads.nativead.TemplateView;
import com.seltavia.aitranslator.R;

/** View binding of layout activity_audios. */
public final class ActivityAudiosBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final LayoutMediaToolbarBinding getTemplate;
    public final ProgressBar progressBar;
    public final LinearLayout llEmpty;
    public final RecyclerView rvAudios;
    public final LayoutMediaToolbarBinding bottomBar;
    public final TemplateView nativeAds;

    private ActivityAudiosBinding(LinearLayout rootView, LayoutMediaToolbarBinding getTemplate, ProgressBar progressBar, LinearLayout llEmpty, RecyclerView rvAudios, TemplateView nativeAds) {
        this.rootView = rootView;
        this.getTemplate = getTemplate;
        this.progressBar = progressBar;
        this.llEmpty = llEmpty;
        this.rvAudios = rvAudios;
        // bottomBar is the same LayoutMediaToolbarBinding object as getTemplate, so changes made
        // through either name affect one toolbar.
        this.bottomBar = getTemplate;
        this.nativeAds = nativeAds;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAudiosBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAudiosBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent lets the root get LayoutParams from its layout_ attributes. The
        // root is attached separately afterwards, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_audios, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAudiosBinding bind(View rootView) {
        return new ActivityAudiosBinding((LinearLayout) rootView,
                LayoutMediaToolbarBinding.bind(rootView.findViewById(R.id.getTemplate)),
                (ProgressBar) rootView.findViewById(R.id.progressBar),
                (LinearLayout) rootView.findViewById(R.id.llEmpty),
                (RecyclerView) rootView.findViewById(R.id.rvAudios),
                (TemplateView) rootView.findViewById(R.id.nativeAds));
    }
}
