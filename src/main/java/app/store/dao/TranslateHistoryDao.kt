/*
 * Gives Room access to the translate_history table. Writes run through CoroutinesRoom.execute
 * inside a transaction, and getAll returns a Flow that re-queries whenever that table is
 * invalidated. deleteAll acquires a prepared statement from deleteAllStatement, runs it in its own
 * transaction and always hands it back. All four lateinit fields must be set before use.
 */
package app.store.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.audios.model.EntityDeleter
import app.audios.model.EntityInserter
import app.translation.entity.TranslateHistoryEntity
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * DAO of translate_history.
 */
class TranslateHistoryDao {
    lateinit var database: RoomDatabase
    lateinit var inserter: EntityInserter
    lateinit var deleteAllStatement: EntityDeleter
    lateinit var deleteByTimestampStatement: EntityDeleter

    suspend fun insert(entity: TranslateHistoryEntity) {
        CoroutinesRoom.execute(database, true, TranslationDaoTask(5, this, entity))
    }

    /** Newest first; re-emits whenever translate_history changes. */
    @Suppress("UNCHECKED_CAST")
    fun getAll(): Flow<List<TranslateHistoryEntity>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM translate_history ORDER BY timestamp DESC", 0)
        // TranslationDaoTask kind 4 receives the query; the false flag means the read is not
        // wrapped in a transaction.
        return CoroutinesRoom.createFlow(database, false, arrayOf("translate_history"), TranslationDaoTask(4, this, query)) as Flow<List<TranslateHistoryEntity>>
    }

    suspend fun deleteByTimestamp(timestamp: Long) {
        CoroutinesRoom.execute(database, true, DeleteByTimestampTask(this, timestamp, 1))
    }

    suspend fun deleteAll() {
        CoroutinesRoom.execute(database, true, Callable {
            val statement = deleteAllStatement.acquire()
            try {
                database.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            } finally {
                // The outer finally returns the statement even when the update or the transaction
                // throws.
                deleteAllStatement.release(statement)
            }
        })
    }
}
