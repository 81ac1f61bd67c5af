/*
 * Wraps click listeners so that taps closer than 500 ms apart are dropped. A single lastClickTime
 * is shared by every view wired here, so a tap on one view also blocks a tap on another view
 * within that window.
 */
package util

import android.view.View

/** Click helpers: one tap is taken, the ones that follow within 500 ms are dropped. */
object ViewUtils {
    private var lastClickTime = 0L

    private fun accept(): Boolean {
        val now = System.currentTimeMillis()
        // Uses wall-clock time. For example, if the last accepted tap was at 10 000, a tap at 10
        // 400 is dropped, while a tap at 10 500 is taken and becomes the new mark.
        if (now - lastClickTime < 500) return false
        lastClickTime = now
        return true
    }

    fun setOnClick(action: (View) -> Any?, view: View) {
        view.setOnClickListener { if (accept()) action(it) }
    }

    fun setOnClick(listener: View.OnClickListener, view: View) {
        view.setOnClickListener { if (accept()) listener.onClick(it) }
    }

    fun setOnSafeClickListener(action: (View) -> Any?, view: View) = setOnClick(action, view)

    fun hide(view: View) {
        view.visibility = View.GONE
    }
}
