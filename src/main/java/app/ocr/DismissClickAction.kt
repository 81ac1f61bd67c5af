/*
 * Click handler for a view that runs the given action and then dismisses the given dialog.
 */
package app.ocr

import android.view.View
import android.app.Dialog as DismissibleDialog
import kotlin.jvm.internal.Lambda

class DismissClickAction(
    private val action: () -> Unit,
    private val dialog: DismissibleDialog,
    private val kind: Int
) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        // Every value of kind does the same thing: the action runs first, then the dialog is
        // dismissed.
        when (kind) {
            0 -> {
                (this.action)()
                this.dialog.dismiss()
            }
            else -> {
                (this.action)()
                this.dialog.dismiss()
            }
        }
    }
}
