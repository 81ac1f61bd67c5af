/*
 * Forwards to the view binding library's findChildViewById, which looks below root for the given
 * id.
 */
package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** A view among root's descendants by id. */
object ViewLookup {
    fun <T : View> findChild(root: View, id: Int): T? = ViewBindings.findChildViewById(root, id)
}
