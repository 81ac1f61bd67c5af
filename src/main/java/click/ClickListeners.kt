/*
 * Binds an action to a view's clicks and passes it the clicked view.
 */
package click

import android.view.View

object ClickListeners {
    fun setOnClick(action: (View) -> Any?, view: View) = view.setOnClickListener { action(it) }
}
