/*
 * Wraps a click action so that taps less than 600 ms after the last accepted one are dropped.
 */
package app.click

import android.os.SystemClock
import android.view.View

private const val SAFE_CLICK_INTERVAL = 600L

/** Clicks on [view] run [action] (given the view), ignoring repeats within a short interval. */
fun setOnSafeClickListener(action: (Any?) -> Unit, view: View) {
    // Captured by this listener only, so each call keeps its own timer. For example, taps at 1000,
    // 1300 and 1700 ms run, are dropped, and run.
    var lastClick = 0L
    view.setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= SAFE_CLICK_INTERVAL) {
            lastClick = now
            action(it)
        }
    }
}
