/*
 * Installs a listener that passes the clicked view to action and drops its result, replacing any
 * listener set before.
 */
package app.click

import android.view.View

/** Binds a click action, given the clicked view. */
object ClickBinder {
    fun bind(action: (Any?) -> Any?, view: View) = view.setOnClickListener { action(it) }
}
