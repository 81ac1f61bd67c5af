/*
 * Forwards to ChildViewFinder, so the same first-match rules apply and root itself is excluded.
 */
package views

import android.view.View

/** The child lookup of the layout inflaters. */
object ViewFinder {
    fun <T : View> findChild(root: View, id: Int): T? = ChildViewFinder.findChildViewById(root, id)
}
