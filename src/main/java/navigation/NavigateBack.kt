/*
 * Finishes the activity; passing false then overrides the exit transition with none.
 */
package navigation

import android.app.Activity

/** Leaves the screen as the system back does. */
fun Activity.navigateBack(animate: Boolean) {
    finish()
    if (!animate) overridePendingTransition(0, 0)
}
