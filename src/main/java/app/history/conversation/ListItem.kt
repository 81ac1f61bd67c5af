/*
 * Wraps a conversation history item as a list entry with a date-header flag, taking its id from
 * the stored message.
 */
package app.history.conversation

data class ListItem(val conversationHistoryItem: ConversationHistoryItem, val showDate: Boolean = true) : ListEntry() {
    override val id: Long
        get() = conversationHistoryItem.conversationMessage.id

    fun withHistoryItem(historyItem: ConversationHistoryItem): ListItem {
        return copy(conversationHistoryItem = historyItem)
    }
}
