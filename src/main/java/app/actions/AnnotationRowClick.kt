/*
 * In multi-select mode a tap flips the selection flag stored for the row's current layout position
 * and redraws only that row. Otherwise the tap hands the bound annotation to the adapter's click
 * handler.
 */
package app.actions

import android.view.View
import app.model.AnnotationItem
import app.quiz.ui.AnnotationAdapter
import app.quiz.ui.AnnotationViewHolder

/** A tap on an annotation row: toggles its selection in a multi-select list, else opens it. */
class AnnotationRowClick(
    private val adapter: AnnotationAdapter,
    private val holder: AnnotationViewHolder,
    private val annotation: AnnotationItem,
    private val variant: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (adapter.multiSelect) {
            val position = holder.layoutPosition
            // A position with no stored flag reads as false, so the first tap on it selects it.
            adapter.selectedPositions.put(position, !adapter.selectedPositions.get(position, false))
            adapter.notifyItemChanged(position)
        } else {
            adapter.onItemClicked(annotation)
        }
    }
}
