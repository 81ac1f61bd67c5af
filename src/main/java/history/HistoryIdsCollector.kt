/*
 * Deletes from the database the conversation of every item that is selected in the view model's
 * current state, running the delete on the IO dispatcher.
 */
package history

import app.history.conversation.ListItem
import historylist.Selected
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class HistoryIdsCollector(private val viewModel: ConversationHistoryViewModel) {

    suspend fun collect() {
        // The state is read once, so selections made after this point are ignored.
        val items = viewModel.state.value.items
        val selectedItems = items.filter {
            it is ListItem && it.conversationHistoryItem.selectionState == Selected
        }

        // Conversation IDs are collected rather than message IDs, so two selected items from the
        // same conversation produce a repeated ID.
        val selectedIds = selectedItems.map {
            (it as ListItem).conversationHistoryItem.run { conversationMessage.conversationId }
        }

        withContext(Dispatchers.IO) {
            viewModel.repository.dao.deleteByConversationIds(selectedIds)
        }
    }
}
