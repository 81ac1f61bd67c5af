package conversation

/** A conversation history row, as the list's diff callback names it. */
typealias ConversationItem = app.history.conversation.ListEntry
