/*
 * One action class with two roles, chosen by kind. The delete role asks the view model to remove
 * the item and hands it a kind-0 copy of itself as the callback, and that copy silences speech for
 * the item.
 */
package app.history

import app.model.HistoryItem

// kind 0 stops playback if this item is the one being spoken; any other kind deletes the item
class SpeechStopOrDeleteAction(
    private val owner: HistoryFragment,
    private val item: HistoryItem,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        // Every kind other than 0, not only 1, takes the delete path.
        when (kind) {
            0 -> {
                owner.textToSpeechManager.let {
                    // Speech is stopped only for the item last played, so deleting another item
                    // leaves playback running.
                    if (it.isSpeaking() && owner.selectedItemId == item.id) {
                        it.stop()
                    }
                }
            }
            else -> {
                // A kind-0 action is the delete callback, so speech for this item can be stopped.
                owner.viewModel.deleteHistoryItem(item, SpeechStopOrDeleteAction(owner, item, 0))
            }
        }
    }
}
