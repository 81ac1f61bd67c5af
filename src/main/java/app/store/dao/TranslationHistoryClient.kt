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
 * DAO of translate_history: scope is the database, sessions the inserter, queue the delete-all
 * statement and translator the delete-by-timestamp statement.
 */
class TranslationHistoryClient {
    lateinit var scope: RoomDatabase
    lateinit var sessions: EntityInserter
    lateinit var queue: EntityDeleter
    lateinit var translator: EntityDeleter

    suspend fun insert(entity: TranslateHistoryEntity) {
        CoroutinesRoom.execute(scope, true, TranslationDaoTask(5, this, entity))
    }

    /** Newest first; re-emits whenever translate_history changes. */
    @Suppress("UNCHECKED_CAST")
    fun getAll(): Flow<List<TranslateHistoryEntity>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM translate_history ORDER BY timestamp DESC", 0)
        return CoroutinesRoom.createFlow(scope, false, arrayOf("translate_history"), TranslationDaoTask(4, this, query)) as Flow<List<TranslateHistoryEntity>>
    }

    suspend fun deleteByTimestamp(timestamp: Long) {
        CoroutinesRoom.execute(scope, true, DeleteByTimestampTask(this, timestamp, 1))
    }

    suspend fun deleteAll() {
        CoroutinesRoom.execute(scope, true, Callable {
            val statement = queue.acquire()
            try {
                scope.beginTransaction()
                try {
                    statement.executeUpdateDelete()
                    scope.setTransactionSuccessful()
                } finally {
                    scope.endTransaction()
                }
            } finally {
                queue.release(statement)
            }
        })
    }
}
