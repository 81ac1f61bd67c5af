/*
 * Copies the system bar insets into one padding side of the view it is attached to: the top in
 * mode 0, the bottom in any other mode, keeping the other sides. After any call whose top inset is
 * positive, the activity's binding root loses its inset listener. Both branches return the insets
 * unchanged.
 */
package app.collectiondetail

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.seltavia.aitranslator.ui.features.learn.exercise.detail.CollectionDetailActivity

/** Pads a view by the system bars; mode 0 pads the top, any other mode the bottom. */
class CollectionInsetsListener(
    private val activity: CollectionDetailActivity,
    private val mode: Int,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val e = activity
        when (mode) {
            0 -> {
                val innerInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Example: a 48 px top system bar inset sets the top padding to 48.
                v.setPadding(v.paddingLeft, innerInsets.top, v.paddingRight, v.paddingBottom)
                if (innerInsets.top > 0) {
                    // Only the root's listener is cleared; a listener set on a different view v
                    // stays in place.
                    ViewCompat.setOnApplyWindowInsetsListener(e.binding.root, null)
                }
                return insets
            }
            else -> {
                val innerInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, innerInsets.bottom)
                if (innerInsets.top > 0) {
                    ViewCompat.setOnApplyWindowInsetsListener(e.binding.root, null)
                }
                return insets
            }
        }
    }
}
