/*
 * Static helpers for finding a view below a root's direct children and for drawing a random int
 * from an inclusive range.
 */
package app.util

import android.view.View
import android.view.ViewGroup
import app.random.RandomSource
import ranges.IntBounds

/**
 * Static helpers the app uses: child view lookup and a random int in a range.
 */
abstract class MiscUtils {

    companion object {

        @JvmStatic
        fun findViewInChildren(root: View?, id: Int): View? {
            // A non-ViewGroup root has no children to search, so the result is null.
            if (root !is ViewGroup) return null

            val vg = root as ViewGroup
            for (i in 0 until vg.childCount) {
                val target = vg.getChildAt(i)
                // Only the subtrees of the children are searched, so the root itself never
                // matches, and the first child in index order that matches wins.
                val foundTarget = target.findViewById<View?>(id)
                if (foundTarget != null) {
                    return foundTarget
                }
            }
            return null
        }

        /** ViewBindings.findChildViewById under the name the favourites binding calls. */
        @JvmStatic
        fun findChildViewById(root: View?, id: Int): View? = findViewInChildren(root, id)

        @JvmStatic
        fun nextRandomInRange(random: RandomSource, range: IntBounds): Int {
            if (range.isEmpty()) {
                throw IllegalArgumentException("Cannot get random in empty range: $range")
            }
            val start = range.first
            val end = range.last
            // When end is Int.MAX_VALUE, adding 1 to it would overflow. The second branch draws
            // from start - 1 until end and adds one, which gives the same span. A range that
            // covers every int uses the unbounded draw.
            return if (end < Int.MAX_VALUE) {
                random.nextInt(start, end + 1)
            } else if (start > Int.MIN_VALUE) {
                random.nextInt(start - 1, end) + 1
            } else {
                random.nextInt()
            }
        }

    }
}
