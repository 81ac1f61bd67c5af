/*
 * Each run builds a new TrackerRatingDialog and shows it through the owner's support fragment
 * manager.
 */
package app.translator

import app.bridge2.ActivityRef
import app.dialog2.TrackerRatingDialog

class ShowSheetContinuation(private val owner: ActivityRef) {

    fun run() {
        val sheet = TrackerRatingDialog()
        val fm = owner.supportFragmentManager
        sheet.showIn(fm)
    }
}
