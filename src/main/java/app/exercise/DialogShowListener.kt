package app.exercise

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.X_2
import app.callbacks.ActionCallback
import ca.E_2
import com.seltavia.aitranslator.ui.features.learn.exercise.main.VocabularyExerciseActivity

class DialogShowListener(
    @JvmField val activity: VocabularyExerciseActivity,
    @JvmField val dialog: AlertDialog,
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        val viewModel = activity.viewModel
        val action = ExerciseDialogAction(activity, this.dialog, 1)
        val callback = ActionCallback(3, activity, this.dialog)
        // runs the dialog coroutine in the view model's scope
        E_2.v(X_2.h(viewModel), null, 0, ShowDialogCoroutine(viewModel, action, callback, null), 3)
    }
}
