/*
 * Forwards the action and view unchanged to util.ViewUtils.setOnClick and returns whatever it
 * returns.
 */
package clicks

import android.view.View

/** A click listener that ignores repeated taps (util.ViewUtils.setOnClick). */
object ClickUtils {
    fun setOnSingleClick(action: (View) -> Any?, view: View) = util.ViewUtils.setOnClick(action, view)
}
