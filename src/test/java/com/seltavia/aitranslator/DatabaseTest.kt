/*
 * Checks the sentence query by type. Two rows of collection 1 are saved with different types, and
 * a Room flow over a raw query must return only the Done row.
 */
package com.seltavia.aitranslator

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.model.SentenceType
import app.store.dao.SentenceLoader
import app.translation.entity.SentenceEntity
import com.seltavia.aitranslator.app.TranslatorApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    @Test
    fun sentenceOfATypeComesBackByThatTypeOnly() = runBlocking {
        val dao = (RuntimeEnvironment.getApplication() as TranslatorApplication).translateDatabase.sentenceDao()
        dao.insert(SentenceEntity(1, 2, "hello", "xin chao", SentenceType.Done, 1000L))
        dao.insert(SentenceEntity(1, 3, "bye", "tam biet", SentenceType.Todo, 2000L))
        // The query has one bind slot, for the type, which the next line fills.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM SentenceEntity WHERE type = ?", 1)
        // The type is matched by its name as text.
        query.bindString(1, "Done")
        // createFlow runs the SentenceLoader as the query callable, and first() takes its first
        // result.
        @Suppress("UNCHECKED_CAST")
        val done = CoroutinesRoom.createFlow(dao.database, false, arrayOf("SentenceEntity"), SentenceLoader(dao, query, 2))
            .first() as List<SentenceEntity>
        // Only index 2 is Done. Its key joins the collection and the index, giving "1:2".
        assertEquals(listOf("1:2"), done.map { it.indexKey })
        assertEquals("xin chao", done[0].targetText)
    }
}
