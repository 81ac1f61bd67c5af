/*
 * Holds the views of the splash layouts, with variant recording which one was bound. It has no
 * inflate or bind of its own, so callers construct it from views they have already found. getRoot
 * returns rootView cast to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SplashBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class was bound
    public final int variant;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View animationView;

    /** The frame shown while the splash banner loads. */
    @NonNull
    public final Object frBanner;

    /** The splash banner's container. */
    @NonNull
    public final View frBannerAds1;

    @NonNull
    public final View frBannerAds;

    /**
     * Stores each argument as given; nothing is looked up or checked here.
     */
    public SplashBinding(@NonNull ViewGroup rootView, @NonNull View animationView, @NonNull Object frBanner,
                         @NonNull View frBannerAds1, @NonNull View frBannerAds, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.animationView = animationView;
        this.frBanner = frBanner;
        this.frBannerAds1 = frBannerAds1;
        this.frBannerAds = frBannerAds;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The cast requires rootView to be a ConstraintLayout; any other ViewGroup throws
        // ClassCastException.
        return (ConstraintLayout) rootView;
    }
}
