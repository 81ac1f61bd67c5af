/*
 * A no-argument callback that, for kind 1, asks the history screen's view model to delete the
 * bound item; other kinds do nothing.
 */
package app.translatehistory

import app.model.HistoryItem
import com.seltavia.aitranslator.ui.features.translate_history.TranslateHistoryActivity

/** Deferred history actions by kind; kind 1 deletes the row. */
class HistoryActionCallback(
    private val activity: TranslateHistoryActivity,
    private val item: HistoryItem,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 1) activity.viewModel.deleteItem(item)
    }
}
