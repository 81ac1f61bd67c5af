/*
 * Dismisses the given dialog when invoked with a clicked View; every kind, including unknown ones,
 * runs the same steps, so kind does not change the outcome. The argument must be a View: null or
 * any other type fails the cast before dismiss runs, and the return value is always Unit.
 */
package app.common

import android.view.View
import android.app.Dialog as AppDialog

class DismissListener(
    private val dialog: AppDialog,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast comes first, so a bad argument leaves the dialog showing.
                val callView = obj as View
                dialog.dismiss()
                return Unit
            }

            1 -> {
                val callView = obj as View
                dialog.dismiss()
                return Unit
            }

            2 -> {
                val callView = obj as View
                dialog.dismiss()
                return Unit
            }

            3 -> {
                val callView = obj as View
                dialog.dismiss()
                return Unit
            }

            4 -> {
                val callView = obj as View
                dialog.dismiss()
                return Unit
            }

            5 -> {
                val callView = obj as View
                dialog.dismiss()
                return Unit
            }

            6 -> {
                val callView = obj as View
                dialog.dismiss()
                return Unit
            }

            else -> {
                val callView = obj as View
                dialog.dismiss()
                return Unit
            }
        }
    }
}
