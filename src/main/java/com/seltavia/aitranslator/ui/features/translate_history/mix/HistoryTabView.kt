/*
 * Builds a history tab in code: a square icon beside its title, centred in a horizontal row.
 */
package com.seltavia.aitranslator.ui.features.translate_history.mix

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** A history tab: icon and title. */
class HistoryTabView(context: Context) : LinearLayout(context) {
    val ivTab = ImageView(context)
    val tvTitle = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // 24 dp converted to pixels and truncated: at density 2.0 that is 48 px, at 1.5 it is 36
        // px.
        val size = (24 * resources.displayMetrics.density).toInt()
        addView(ivTab, LayoutParams(size, size))
        addView(tvTitle)
    }
}
