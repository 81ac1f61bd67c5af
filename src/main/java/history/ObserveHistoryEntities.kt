/*
 * Keeps the view model's items in step with the database. Each emitted list of entities replaces
 * the items wholesale, resets every item to SelectionNone and leaves the selection mode value as
 * it was.
 */
package history

import app.history.conversation.ConversationHistoryItem
import app.history.conversation.ListItem
import historylist.SelectionNone
import kotlinx.coroutines.flow.update

internal class ObserveHistoryEntities(private val viewModel: ConversationHistoryViewModel) {

    suspend fun observe() {
        // Latest entry of every conversation
        val flowConversationHistory =
            viewModel.repository.dao.observeHistoryEntity()

        // collect returns only if the flow completes, so observe keeps its caller's coroutine
        // suspended until then.
        flowConversationHistory.collect { entities ->
            viewModel.state.update { current ->
                current.copy(items = entities.map { ListItem(ConversationHistoryItem(it, SelectionNone)) })
            }
        }
    }

}
