/*
 * Uses wall-clock time and measures each gap from the last accepted tap. For example, taps at 0,
 * 200 and 600 ms run, are dropped, and run.
 */
package app.common

import android.view.View

/** A click listener that drops the taps that follow the first within 500 ms. */
fun View.click(action: (View) -> Any?) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= 500) {
            lastClickTime = now
            action(it)
        }
    }
}
