/*
 * Click listener that passes its history item to the owner's first, second or third action for
 * mode 0, mode 1 or any other value.
 */
package app.languages

import android.view.View
import app.model.HistoryItem

class ClickAction(
    val owner: HistoryAdapter,
    val item: HistoryItem,
    val mode: Int,
) : (View) -> Unit {
    override fun invoke(view: View) = when (mode) {
        0 -> owner.onFirstAction(item)
        1 -> owner.onSecondAction(item)
        else -> owner.onThirdAction(item)
    }
}
