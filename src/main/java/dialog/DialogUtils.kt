package dialog

import android.app.Activity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.seltavia.aitranslator.R

object DialogUtils {
    /** Asks before deleting; [onConfirm] runs on OK. */
    fun showConfirmDialog(activity: Activity, onConfirm: () -> Unit) {
        MaterialAlertDialogBuilder(activity)
            .setMessage(R.string.learn_delete_confirm)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .show()
    }
}
