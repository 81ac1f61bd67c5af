/*
 * Pairs an ad frame and a native frame with a root view that several layouts share. The
 * caller-supplied variant decides how getRoot casts rootView: 0 as LinearLayout, 1 to 3 as
 * FrameLayout, and any other value as ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FramePairBinding implements ViewBinding {
    // Selects which of the layouts sharing this binding class was bound
    public final int variant;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View frameAD;

    @NonNull
    public final View frameNative;

    /**
     * Nothing here checks variant against rootView's class; a mismatch only shows up later as a
     * ClassCastException in getRoot.
     */
    public FramePairBinding(@NonNull ViewGroup rootView, @NonNull View frameAD,
                            @NonNull View frameNative, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.frameAD = frameAD;
        this.frameNative = frameNative;
    }

    @Override
    @NonNull
    public final View getRoot() {
        switch (variant) {
            case 0:
                return (LinearLayout) rootView;
            case 1:
                return (FrameLayout) rootView;
            case 2:
                return (FrameLayout) rootView;
            case 3:
                return (FrameLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }
}
