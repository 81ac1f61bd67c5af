package app.history.conversation

import Da.SelectionState
import b7.AnnotationEvent

/**
 * Class để lưu trữ item và state, để xử lý click, long click trong UI.
 */
data class ConversationHistoryItem(
    val conversationMessage: AnnotationEvent,
    val selectionState: SelectionState,
)
