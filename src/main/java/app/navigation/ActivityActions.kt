/*
 * Shows the no-internet toast on the given activity and does nothing else, so the blocked action
 * is dropped.
 */
package app.navigation

import android.app.Activity
import com.seltavia.aitranslator.R
import util.UiUtils

/** What a screen does when an action needs the network and the device is offline. */
object ActivityActions {
    fun run(activity: Activity) = UiUtils.showToast(R.string.learn_no_internet, activity)
}
