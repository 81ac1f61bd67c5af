package app.history.conversation

import historylist.SelectionModeState

/**
 * Chứa trạng thái của list lịch sử hội thoại.
 */
data class ConversationHistoryState(
    val items: List<ListEntry>,
    val selectionState: SelectionModeState,
) {
    /**
     * Factory only forwards both arguments to the constructor; nothing is checked or transformed.
     */
    companion object {
        /**
         * Tạo đối tượng [ConversationHistoryState].
         */
        fun create(items: List<ListEntry>, selectionState: SelectionModeState) =
            ConversationHistoryState(items, selectionState)
    }
}
