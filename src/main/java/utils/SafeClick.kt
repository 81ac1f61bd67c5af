/*
 * Click helpers: a plain listener, and a listener that drops a repeat click within 600 ms of the
 * last click it ran.
 */
package utils

import android.os.SystemClock
import android.view.View

/** Runs [action] on a click of [view]. */
fun click(action: () -> Unit, view: View) = view.setOnClickListener { action() }

/** Click listener that ignores a second click within 600 ms. */
fun View.setSafeOnClickListener(action: (View) -> Unit) {
    // Each listener keeps its own last time, so views do not block each other. elapsedRealtime
    // does not move with wall-clock changes, and only a click that runs moves the mark.
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= 600) {
            last = now
            action(it)
        }
    }
}
