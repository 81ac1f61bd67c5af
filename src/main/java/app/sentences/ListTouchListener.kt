/*
 * On the first touch of a gesture, hides the filter field's keyboard.
 */
package app.sentences

import android.view.MotionEvent
import android.view.View
import com.seltavia.aitranslator.ui.features.learn.exercise.sentences.SentencesActivity
import util.AppUtils

/** Touching the sentence list closes the keyboard of the filter field. */
class ListTouchListener(private val activity: SentencesActivity, private val kind: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) AppUtils.hideKeyboard(activity, activity.binding.edtFilter)
        // Returning false lets the list still scroll and take clicks.
        return false
    }
}
