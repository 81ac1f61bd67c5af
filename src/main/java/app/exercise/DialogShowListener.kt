/*
 * When the dialog appears, a coroutine starts in the view model's scope and passes the stored
 * activity and dialog on to the state collection. That scope is cancelled only when the view model
 * is cleared.
 */
package app.exercise

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import com.seltavia.aitranslator.ui.features.learn.exercise.main.VocabularyExerciseActivity
import kotlinx.coroutines.launch

class DialogShowListener(
    @JvmField val activity: VocabularyExerciseActivity,
    @JvmField val dialog: AlertDialog,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        val viewModel = activity.viewModel
        val action = ExerciseDialogAction(activity, this.dialog, 1)
        val callback = { this.dialog.dismiss() }
        // saves the collection's sentences in the view model's scope, then opens it if all are saved
        viewModel.viewModelScope.launch {
            // Both calls run in the same coroutine, so collectExerciseState starts only after
            // downloadCurrent returns.
            viewModel.downloadCurrent()
            collectExerciseState(viewModel, action, callback)
        }
    }
}
