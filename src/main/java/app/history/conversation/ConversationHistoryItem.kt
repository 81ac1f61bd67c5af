package app.history.conversation

import app.translation.entity.ConversationHistoryEntity
import historylist.SelectionState

/**
 * Class để lưu trữ item và state, để xử lý click, long click trong UI.
 */
data class ConversationHistoryItem(
    val conversationMessage: ConversationHistoryEntity,
    val selectionState: SelectionState,
)
