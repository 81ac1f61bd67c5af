/*
 * Handles window insets according to kind. Kind 5 consumes them unless a display cutout is
 * present. Every other kind pads the view by the system bar insets and passes the insets on.
 */
package app.common

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * A window-insets listener; kind selects the behaviour. Its SDK roles are kept in sdk-internals.
 */
class SystemBarsInsetsListener(val kind: Int) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        when (this.kind) {
            // Returning CONSUMED stops the insets from reaching the view's children.
            5 -> {
                // Consumes the insets when there is no display cutout; otherwise passes them on.
                return if (insets.displayCutout == null) WindowInsetsCompat.CONSUMED else insets
            }

            6 -> {
                // Type mask 7 combines statusBars (1), navigationBars (2) and captionBar (4), the
                // same as Type.systemBars().
                val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Overwrites any existing padding. The insets are returned unconsumed, so children
                // still receive them.
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                return insets
            }

            else -> {
                // Any kind other than 5 and 6 takes the same path as kind 6.
                val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // For example, bars of left 0, top 63, right 0 and bottom 126 set the padding to
                // exactly 0, 63, 0, 126, whatever it was before.
                view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                return insets
            }
        }
    }
}
