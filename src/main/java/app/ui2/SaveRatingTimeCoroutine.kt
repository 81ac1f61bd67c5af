/*
 * Stores the current time under the rating key in the app's shared preferences, only when the
 * screen check returns true.
 */
package app.ui2

import app.bridge2.ActivityRef
import app.common.ScreenStateCheck

suspend fun saveRatingTime(context: ActivityRef) {
    val isRated = ScreenStateCheck(22).check(context)
    if (isRated) {
        val currentTime = System.currentTimeMillis()
        context.getSharedPreferences(context.getPackageName(), 0).edit()
            .putLong("KEY_LAST_TIME_SHOW_RATING", currentTime)
            .apply()
    }
}
