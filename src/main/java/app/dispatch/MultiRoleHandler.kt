package app.dispatch

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

// One instance plays a single callback role; [kind] selects which one.
class MultiRoleHandler(@JvmField val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (kind) {
            1 -> {
                // Kinds 1, 3, 15 and any unlisted kind copy all four sides of getInsets(7) into padding
                // and return the insets as received.
                val bounds = insets.getInsets(7)
                view.setPadding(bounds.left, bounds.top, bounds.right, bounds.bottom)
                insets
            }
            3 -> {
                val bounds = insets.getInsets(7)
                view.setPadding(bounds.left, bounds.top, bounds.right, bounds.bottom)
                insets
            }
            15 -> {
                val bounds = insets.getInsets(7)
                view.setPadding(bounds.left, bounds.top, bounds.right, bounds.bottom)
                insets
            }
            16 -> {
                val bounds = insets.getInsets(7)
                // Kind 16 keeps the view's own left, top and right padding and takes only the
                // bottom from the insets.
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bounds.bottom)
                insets
            }
            17 -> {
                // Kind 17 sets no padding. It passes the insets through when displayCutout is non-null and
                // otherwise returns CONSUMED.
                if (insets.displayCutout != null) insets else WindowInsetsCompat.CONSUMED
            }
            else -> {
                val bounds = insets.getInsets(7)
                view.setPadding(bounds.left, bounds.top, bounds.right, bounds.bottom)
                insets
            }
        }
    }
}
