/*
 * Shared dialog helpers: a delete confirmation and a width setter for dialog fragments.
 */
package dialog

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.seltavia.aitranslator.R

object DialogUtils {
    /** Asks before deleting; [onConfirm] runs on OK. */
    fun showConfirmDialog(activity: Activity, onConfirm: () -> Unit) {
        // Cancel only dismisses; the callback runs solely from OK, and the dialog is shown at
        // once.
        MaterialAlertDialogBuilder(activity)
            .setMessage(R.string.learn_delete_confirm)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .show()
    }

    /** Sizes a dialog's window to [percent] of the screen width; its height wraps the content. */
    fun setWidthPercent(fragment: DialogFragment, percent: Int) {
        // Integer arithmetic, multiplied first: at 1080 px and 90 percent the width is 972 px.
        val width = fragment.resources.displayMetrics.widthPixels * percent / 100
        // Does nothing until the fragment's dialog exists, since both dialog and window may be
        // null.
        fragment.dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
