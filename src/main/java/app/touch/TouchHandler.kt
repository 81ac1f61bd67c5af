/*
 * A touch listener that, for kind 2, stops the parent from taking over touches while the view can
 * still scroll.
 */
package app.touch

import android.view.MotionEvent
import android.view.View

/** Touch callbacks by kind; kind 2: a text field scrolls its own text inside the scrolling screen. */
class TouchHandler(private val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (kind == 2 && (v.canScrollVertically(1) || v.canScrollVertically(-1))) {
            v.parent?.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP)
        }
        // Returning false leaves the event to the view's own handling.
        return false
    }
}
