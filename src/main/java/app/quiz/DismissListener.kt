/*
 * Dialog dismiss callback whose kind picks the action on owner: advance the exercise page and
 * clear the pending reset flag, or dismiss a permission dialog.
 */
package app.quiz

import android.content.DialogInterface
import app.dialog2.BubblePermissionDialog
import com.seltavia.aitranslator.ui.features.learn.exercise.sentences_exercise.SentencesExerciseActivity

class DismissListener(
    private val owner: Any,
    private val kind: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        val target = owner
        // owner must be the type each kind casts it to, or a ClassCastException is thrown.
        when (kind) {
            0 -> { val activity = target as SentencesExerciseActivity; activity.viewModel.advancePage(); activity.resetPending = false }
            else -> { val dialog = target as BubblePermissionDialog; dialog.dismiss() }
        }
    }
}
