/*
 * A per-view click debounce: each listener closes over its own lastClickTime, so separate views
 * never block each other.
 */
package app.utils

import android.view.View

/** A click listener that drops the taps that follow the first within 500 ms. */
fun View.onSingleClick(action: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - lastClickTime >= 500) {
            lastClickTime = now
            action(it)
        }
    }
}
