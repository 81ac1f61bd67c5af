/*
 * Inflates the bubble_collapsed layout and resolves its icon and two loading containers through
 * require. The first missing ID aborts construction with its resource name. The root is an
 * XFrameLayout, which getRoot returns with that type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seltavia.aitranslator.R;
import com.seltavia.aitranslator.view.XFrameLayout;

/** Binding of R.layout.bubble_collapsed: the floating bubble; collapsedIv is its icon, also shown while translating. */
public final class BubbleCollapsedBinding implements ViewBinding {
    @NonNull private final XFrameLayout rootView;
    @NonNull public final ImageView collapsedIv;
    @NonNull public final FrameLayout lavLoading;
    @NonNull public final FrameLayout lavLoadingRight;

    /**
     * Private, so inflate is the only way to create this binding.
     */
    private BubbleCollapsedBinding(@NonNull XFrameLayout rootView, @NonNull ImageView collapsedIv,
            @NonNull FrameLayout lavLoading, @NonNull FrameLayout lavLoadingRight) {
        this.rootView = rootView;
        this.collapsedIv = collapsedIv;
        this.lavLoading = lavLoading;
        this.lavLoadingRight = lavLoadingRight;
    }

    @Override
    @NonNull
    public XFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BubbleCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the bubble is created detached and must be added to a
        // window or view by the caller.
        View root = inflater.inflate(R.layout.bubble_collapsed, null, false);
        // The root must be an XFrameLayout. The children are required in the order collapsedIv,
        // lavLoading, lavLoadingRight.
        return new BubbleCollapsedBinding((XFrameLayout) root, require(root, R.id.collapsedIv),
                require(root, R.id.lavLoading), require(root, R.id.lavLoadingRight));
    }

    /**
     * Generic over the expected view type. A view of another class surfaces as a
     * ClassCastException at the call site.
     */
    private static <T extends View> T require(View parent, int id) {
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        return view;
    }
}
