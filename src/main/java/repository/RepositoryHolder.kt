/*
 * Holds the conversation history DAO; dao is a getter that returns database.
 */
package repository

import app.store.dao.ConversationHistoryDao

/** The conversation history store the conversation screens save to. */
class RepositoryHolder(val database: ConversationHistoryDao) {
    val dao: ConversationHistoryDao get() = database
}
