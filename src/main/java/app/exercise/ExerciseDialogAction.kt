/*
 * Runs the follow-up to a choice made in an exercise dialog, with `kind` choosing the branch. Kind
 * 0 either replaces the given dialog with a non-cancelable dialog built from an inflated layout
 * (flag on) or runs the activity's action (flag off). Any other kind treats the argument as the
 * chosen exercise collection and hands it to the activity. Every branch that returns dismisses the
 * given dialog last.
 */
package app.exercise

import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.app.AlertDialog as AlertDialogRef
import androidx.viewbinding.ViewBindings
import app.flags.FeatureFlags
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import app.model.ExerciseCollection
import app.navigation.ActivityActions
import com.seltavia.aitranslator.ui.features.learn.exercise.main.VocabularyExerciseActivity
import kotlin.jvm.internal.Lambda

/**
 * The activity, the dialog and `kind` are fixed per instance, so one class serves as several
 * different callbacks.
 */
class ExerciseDialogAction(
    private val activity: VocabularyExerciseActivity,
    private val dialog: AlertDialogRef,
    private val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    /**
     * Only the non-zero kinds read `item`; kind 0 ignores it.
     */
    override fun invoke(item: Any?): Any? {
        val currentDialog = dialog
        val currentActivity = activity
        return when (kind) {
            0 -> {
                // The flag is read at each call, so changing it between clicks changes the path
                // taken.
                if (FeatureFlags.current.enabled) {
                    // Inflate the expansion dialog layout; both of its child views are required.
                    val expansionDialogView = currentActivity.layoutInflater.inflate(2131492974, null, false)
                    // `missingId` holds the ID of the lookup about to run, so the exception below
                    // names the first child not found. It advances to the TextView's ID only after
                    // the ProgressBar is found.
                    var missingId = 2131297146
                    if (ViewBindings.findChildViewById<ProgressBar>(expansionDialogView, 2131297146) != null) {
                        missingId = 2131297381
                        if (ViewBindings.findChildViewById<TextView>(expansionDialogView, 2131297381) != null) {
                            // The inflated root must be a ConstraintLayout, or this cast throws.
                            val layout = expansionDialogView as ConstraintLayout
                            val expansionDialog = DialogBuilder(currentActivity).create()
                            // Back press and outside touches cannot close it, so only code can
                            // dismiss it.
                            expansionDialog.setCancelable(false)
                            expansionDialog.setView(layout)
                            // The listener receives both the activity and this new dialog.
                            expansionDialog.setOnShowListener(DialogShowListener(currentActivity, expansionDialog))
                            expansionDialog.show()
                            // The old dialog closes only after the new one is shown.
                            currentDialog.dismiss()
                            return Unit
                        }
                    }
                    // Reached when either child is absent. The old dialog stays open and the
                    // message carries the resource name of the missing ID.
                    throw NullPointerException("Missing required view with ID: ${expansionDialogView.resources.getResourceName(missingId)}")
                }
                ActivityActions.run(currentActivity)
                currentDialog.dismiss()
                Unit
            }
            else -> {
                // A null or non-collection argument fails this cast and throws.
                val exerciseCollection = item as ExerciseCollection
                VocabularyExerciseActivity.onCollectionSelected(currentActivity, exerciseCollection)
                currentDialog.dismiss()
                Unit
            }
        }
    }
}
