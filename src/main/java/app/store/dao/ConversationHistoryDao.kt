/*
 * Reads and writes conversation messages through Room; writes go through CoroutinesRoom.execute
 * with the transaction flag, and reads run either once or as a Flow that reruns when the table
 * changes. Because id is a timestamp, ordering by id is ordering by time.
 */
package app.store.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import app.audios.model.EntityDeleter
import app.audios.model.EntityInserter
import app.translation.entity.ConversationHistoryEntity
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * DAO of ConversationHistoryEntity; one row per message, id = the message's createdAt.
 */
class ConversationHistoryDao(@JvmField val database: RoomDatabase) {
    @JvmField
    val inserter = EntityInserter(database, 8)

    @JvmField
    val deleter = EntityDeleter(database, 21)

    suspend fun save(entity: ConversationHistoryEntity) {
        CoroutinesRoom.execute(database, true, TranslationDaoTask(2, this, entity))
    }

    /** The latest message of every conversation, newest first. */
    @Suppress("UNCHECKED_CAST")
    fun observeHistoryEntity(): Flow<List<ConversationHistoryEntity>> {
        // MAX(id) per conversationId picks each conversation's latest message; DESC then puts the
        // most recently active conversation first.
        val query = RoomSQLiteQuery.acquire(
            "SELECT * FROM ConversationHistoryEntity WHERE id IN (SELECT MAX(id) FROM ConversationHistoryEntity GROUP BY conversationId) ORDER BY id DESC", 0)
        // The table name tells Room which invalidations rerun the query.
        return CoroutinesRoom.createFlow(database, false, arrayOf("ConversationHistoryEntity"), ConversationQueryTask(this, query, 0)) as Flow<List<ConversationHistoryEntity>>
    }

    /** The messages of one conversation, oldest first. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getByConversationId(conversationId: Long): List<ConversationHistoryEntity> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM ConversationHistoryEntity WHERE conversationId = ? ORDER BY id", 1)
        // Placeholders are numbered from 1.
        query.bindLong(1, conversationId)
        return CoroutinesRoom.execute(database, false, ConversationQueryTask(this, query, 1)) as List<ConversationHistoryEntity>
    }

    suspend fun deleteById(id: Long) {
        CoroutinesRoom.execute(database, true, DeleteByTimestampTask(this, id, 0))
    }

    suspend fun deleteByConversationIds(conversationIds: List<Long>) {
        CoroutinesRoom.execute(database, true, Callable {
            // Builds one placeholder per id, e.g. three ids give IN (?,?,?), and binds them in
            // list order.
            val sql = newStringBuilder()
            sql.append("DELETE FROM ConversationHistoryEntity WHERE conversationId IN (")
            appendPlaceholders(sql, conversationIds.size)
            sql.append(")")
            val statement = database.compileStatement(sql.toString())
            conversationIds.forEachIndexed { i, id -> statement.bindLong(i + 1, id) }
            // The delete commits only if setTransactionSuccessful is reached; an exception leaves
            // endTransaction to roll it back.
            database.beginTransaction()
            try {
                statement.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        })
    }
}
