/*
 * Each run builds a new RatingDialogFragment and shows it through the owner activity's support
 * fragment manager.
 */
package app.translator

import app.bridge2.ActivityRef
import app.dialog2.RatingDialogFragment

class ShowDialogContinuation(private val owner: ActivityRef) {

    fun run() {
        val dialog = RatingDialogFragment()
        val fm = owner.supportFragmentManager
        dialog.showIn(fm)
    }
}
