/*
 * Click and visibility helpers: every click binder goes through setOnSingleClickListener, and each
 * listener keeps its own lastClickTime, so debouncing is per view.
 */
package app.view

import android.view.View

object ViewUtils {
    /** A click listener that drops the taps that follow the first within 500 ms. */
    fun setOnSingleClickListener(action: (View) -> Any?, view: View) {
        var lastClickTime = 0L
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            // With a tap at 1000 ms, a tap at 1300 ms is dropped and one at 1500 ms runs, since a
            // gap of exactly 500 is allowed.
            if (now - lastClickTime >= 500) {
                lastClickTime = now
                action(it)
            }
        }
    }

    /** Single-click binding of a row or chip action. */
    fun attach(action: (View) -> Any?, view: View) = setOnSingleClickListener(action, view)

    /** The offline dialog's buttons. */
    fun setClickListener(action: (View) -> Any?, view: View) = setOnSingleClickListener(action, view)

    fun onSingleClick(action: (View) -> Any?, view: View) = setOnSingleClickListener(action, view)

    fun show(view: View) { view.visibility = View.VISIBLE }

    fun hide(view: View) { view.visibility = View.GONE }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
