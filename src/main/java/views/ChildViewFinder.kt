/*
 * Searches each direct child of root, together with that child's subtree, for the id and returns
 * the first match in child order. Root itself is never matched, and a root that is not a ViewGroup
 * gives null.
 */
package views

import android.view.View
import android.view.ViewGroup

/** The child lookup of generated bindings: the first view with the id below root. */
object ChildViewFinder {
    fun <T : View> findChildViewById(root: View, id: Int): T? {
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) {
            val found = root.getChildAt(i).findViewById<T>(id)
            if (found != null) return found
        }
        return null
    }
}
