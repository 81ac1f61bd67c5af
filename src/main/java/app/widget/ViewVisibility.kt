/*
 * Adds hide, which sets a view to GONE so it takes no layout space.
 */
package app.widget

import android.view.View

fun View.hide() {
    visibility = View.GONE
}
