/*
 * Binds a no-argument action to a view's clicks and ignores the clicked view.
 */
package click

import android.view.View

fun handleClick(action: () -> Unit, view: View) = view.setOnClickListener { action() }
