/*
 * Makes the status bar transparent and switches its icons to the dark style; applyTo does the same
 * as setup.
 */
package statusbar

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

/** Transparent status bar with dark icons over the app's light screens. */
object StatusBarHelper {
    fun setup(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
    }

    fun applyTo(activity: Activity) = setup(activity)
}
