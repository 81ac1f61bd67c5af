/*
 * Forwards to the same-named helper in package statusbar, hence the fully qualified call.
 */
package app.status

import android.app.Activity

object StatusBarHelper {
    fun applyStatusBar(activity: Activity) = statusbar.StatusBarHelper.setup(activity)
}
