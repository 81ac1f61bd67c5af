/*
 * Rows of the conversation list share one sealed base, so a when over them must cover each
 * subtype. Every row has a Long id, readable as a property or through id().
 */
package app.history.conversation

/** A row of the conversation history: a conversation (ListItem) or the ad header (HeaderItem). */
sealed class ListEntry {
    abstract val id: Long

    fun id(): Long = id
}

/** The native ad row; showAd hides it while rows are being selected. */
data class HeaderItem(val showAd: Boolean) : ListEntry() {
    /**
     * Always -1, whatever showAd is, so any two header rows share the same id.
     */
    override val id: Long get() = -1L
}

// The selection names the rows and the click handlers use.
typealias Hidden = historylist.SelectionNone
typealias Selected = historylist.Selected
typealias SelectionMode = historylist.SelectionActive
typealias ConversationStates = historylist.SelectionInactive
typealias ConversationError = historylist.SelectionActive
