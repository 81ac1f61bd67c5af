/*
 * Adds a show extension that sets any view to VISIBLE.
 */
package app.viewext

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}
