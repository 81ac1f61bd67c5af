/*
 * Keeps the parent from taking over the gesture until the finger lifts.
 */
package app.quiz

import android.view.MotionEvent
import android.view.View

/** Lets the word lists scroll inside the exercise page without the page taking the gesture. */
class SentencesTouchListener(private val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        v.parent?.requestDisallowInterceptTouchEvent(event.actionMasked != MotionEvent.ACTION_UP)
        // Returning false leaves the touch to the view's own handling, such as scrolling.
        return false
    }
}
