/*
 * Inflates a layout with no parent and binds its child views into an ActivityMixHistoryBinding,
 * throwing a NullPointerException that names the resource of any required view it cannot find. A
 * nested child view is first bound into a ConversationHistoryItemBinding from its own children,
 * and that binding goes into the outer binding. The order of lookups decides which missing view is
 * reported first.
 */
package history

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import databinding.ActivityMixHistoryBinding
import databinding.ConversationHistoryItemBinding
import views.ViewLookup

internal object ActivityMixHistoryBindingInflater : (LayoutInflater) -> ActivityMixHistoryBinding {
    override fun invoke(p1: LayoutInflater): ActivityMixHistoryBinding {
        // With a null parent and attachToRoot false, the root comes back detached, and the caller
        // has to attach it, for example with setContentView.
        val root = p1.inflate(2131492916, null, false)

        val divider = ViewLookup.findChild<View>(root, 2131296542)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131296542)}")

        val tabs = ViewLookup.findChild<TabLayout>(root, 2131297294)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297294)}")

        // If this nested view is absent, the elvis at the end of the block throws with its ID. If
        // it is present, each of its required children must also exist, or the throw inside the
        // block fires first.
        val binding = ViewLookup.findChild<View>(root, 2131297339)
            ?.let {
                val start = ViewLookup.findChild<ImageView>(it, 2131296428)
                    ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(2131296428)}")
                val end = ViewLookup.findChild<ImageView>(it, 2131296651)
                    ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(2131296651)}")
                ViewLookup.findChild<CardView>(it, 2131296812)
                    ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(2131296812)}")
                val title = ViewLookup.findChild<TextView>(it, 2131297232)
                    ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(2131297232)}")
                val subtitle = ViewLookup.findChild<TextView>(it, 2131297485)
                    ?: throw NullPointerException("Missing required view with ID: ${it.resources.getResourceName(2131297485)}")
                // The cast throws ClassCastException rather than NullPointerException when the
                // nested view exists but is not a ConstraintLayout; the root cast below behaves
                // the same way.
                ConversationHistoryItemBinding(
                    it as ConstraintLayout,
                    start,
                    end,
                    title,
                    subtitle,
                    3
                )
            } ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297339)}")

        // The view pager is looked up inside the constructor call, so it is checked only after the
        // divider, tabs and nested item have all been found.
        return ActivityMixHistoryBinding(
            root as ConstraintLayout,
            divider,
            tabs,
            binding,
            ViewLookup.findChild<ViewPager2>(root, 2131297532)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(2131297532)}")
        )
    }
}
