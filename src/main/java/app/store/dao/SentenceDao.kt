/*
 * Wraps Room calls for the sentence rows of one collection. Inserts and the per-collection delete
 * run through CoroutinesRoom.execute inside a transaction, so callers suspend until the write
 * ends. getSentences returns a Flow that Room re-runs whenever the SentenceEntity table is
 * invalidated. All three lateinit fields must be set before any call, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package app.store.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.audios.model.EntityDeleter
import app.model.SentenceType
import app.translation.entity.SentenceEntity
import kotlinx.coroutines.flow.Flow

/**
 * DAO of SentenceEntity (the phrasebook progress); inserter is SentenceInsertAdapter, deleter
 * deletes a collection's rows.
 */
class SentenceDao {
    lateinit var database: RoomDatabase
    lateinit var inserter: SentenceInsertAdapter
    lateinit var deleter: EntityDeleter

    suspend fun insert(entity: SentenceEntity) {
        // Hands the entity to TranslationDaoTask with kind 3, and the true flag runs that work
        // inside a transaction.
        CoroutinesRoom.execute(database, true, TranslationDaoTask(3, this, entity))
    }

    /** The sentences of one collection; re-emits whenever SentenceEntity changes. */
    @Suppress("UNCHECKED_CAST")
    fun getSentences(collectionId: Int): Flow<List<SentenceEntity>> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM SentenceEntity WHERE collectionId = ?", 1)
        // Index 1 fills the single ? placeholder, matching the one argument slot the query was
        // acquired with.
        query.bindLong(1, collectionId.toLong())
        return CoroutinesRoom.createFlow(database, false, arrayOf("SentenceEntity"), SentenceLoader(this, query, 0)) as Flow<List<SentenceEntity>>
    }

    suspend fun deleteSentences(collectionId: Int) {
        // Runs DeleteByIdTask with the collection id inside a transaction.
        CoroutinesRoom.execute(database, true, DeleteByIdTask(this, collectionId, 1))
    }

    companion object {
        /** Reverse of the name switch in SentenceInsertAdapter. */
        @JvmStatic
        fun toSentenceType(owner: SentenceDao, value: String): SentenceType = when (value) {
            "All" -> SentenceType.All
            "Done" -> SentenceType.Done
            "Todo" -> SentenceType.Todo
            "Repeat" -> SentenceType.Repeat
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }
    }
}
