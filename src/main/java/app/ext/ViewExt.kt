/*
 * Hides a view with GONE, so the view also stops taking up layout space.
 */
package app.ext

import android.view.View

object ViewExt {
    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
