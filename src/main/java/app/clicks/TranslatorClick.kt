/*
 * A click listener whose kind picks the action. Only kind 6 does anything, opening the store page
 * through UiUtils; other kinds ignore the tap.
 */
package app.clicks

import android.app.Activity
import android.view.View
import util.UiUtils

/** Button taps of the start screens; kind 6 is the update dialog's Update: the store page opens. */
class TranslatorClick(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            6 -> UiUtils.openStorePage(activity)
        }
    }
}
