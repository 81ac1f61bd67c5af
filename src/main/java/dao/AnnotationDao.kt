/*
 * Reads and writes AnnotationEntity rows through Room's coroutine helpers. database is lateinit,
 * so it must be set before any call. Writes suspend and run inside a transaction, while reads
 * return a Flow.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.audios.model.EntityDeleter
import app.audios.model.EntityInserter
import app.store.dao.DeleteByIdTask
import app.store.dao.TranslationDaoTask
import app.translation.entity.AnnotationEntity
import kotlinx.coroutines.flow.Flow

/**
 * DAO of AnnotationEntity (words saved from the exercises), per phrasebook collection.
 */
class AnnotationDao {
    lateinit var database: RoomDatabase
    lateinit var inserter: EntityInserter
    lateinit var deleter: EntityDeleter

    suspend fun insert(entity: AnnotationEntity) {
        CoroutinesRoom.execute(database, true, TranslationDaoTask(0, this, entity))
    }

    @Suppress("UNCHECKED_CAST")
    fun getAnnotations(collectionId: Int): Flow<List<AnnotationEntity>> {
        // One bound argument: for collection 3 the query yields only that collection's rows,
        // newest createdAt first.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM AnnotationEntity WHERE collectionId = ? ORDER BY createdAt DESC", 1)
        query.bindLong(1, collectionId.toLong())
        // Room re-runs the query and emits a new list whenever the AnnotationEntity table changes.
        // The cast to the list type is unchecked.
        return CoroutinesRoom.createFlow(database, false, arrayOf("AnnotationEntity"), TranslationDaoTask(1, this, query)) as Flow<List<AnnotationEntity>>
    }

    suspend fun deleteAnnotations(collectionId: Int) {
        CoroutinesRoom.execute(database, true, DeleteByIdTask(this, collectionId, 0))
    }
}
