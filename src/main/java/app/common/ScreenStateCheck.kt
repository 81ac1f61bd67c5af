/*
 * Decides by kind whether a screen may still be written to. Kind 22 says no once the activity is
 * finishing or destroyed; all other kinds always say yes.
 */
package app.common

import android.app.Activity

/** Checks made before a background task writes for a screen; kind 22: the screen is still shown. */
class ScreenStateCheck(private val kind: Int) {
    fun check(activity: Activity): Boolean = when (kind) {
        22 -> !activity.isFinishing && !activity.isDestroyed
        else -> true
    }
}
