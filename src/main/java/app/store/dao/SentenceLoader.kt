/*
 * Loads sentence rows for SentenceDao as a Callable, so its work can be handed to anything that
 * runs Callables. Each call opens a fresh cursor over owner.database, resolves the seven column
 * indexes by name, builds one SentenceEntity per row, and closes the cursor before returning. The
 * RoomSQLiteQuery is kept across calls and released only in finalize, so call can run more than
 * once while the loader is alive. The kind value picks a branch, but all three branches read the
 * same columns and build the same list.
 */
package app.store.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query

import app.translation.entity.SentenceEntity

import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Runs query against owner.database and maps every row to a SentenceEntity, in cursor order.
 */
class SentenceLoader(
    val owner: SentenceDao,
    val query: RoomSQLiteQuery,
    val kind: Int,
) : Callable<Any?> {
    /**
     * Releases the query only when the loader is finalized, not after call. A query that call
     * still needs therefore stays usable for repeated runs.
     */
    fun finalize() {
        query.release()
    }

    /**
     * Returns an ArrayList<SentenceEntity> typed as Any?, so callers must cast. With no matching
     * rows it returns an empty list, never null.
     */
    override fun call(): Any? {
        // Whether kind is 0, 1 or any other value, the same mapping steps run.
        when (kind) {
            0 -> {
                // A new cursor is opened on every call, so each run sees the database as it is at
                // that moment.
                val cursor = query(owner.database, query, false)
                try {
                    // Columns are looked up by name once, before the loop, so their order in the
                    // SELECT does not matter. For example, if id is selected first, cursorIndex12
                    // is 0. A missing column throws here, before any row is read.
                    val cursorIndex6 = getColumnIndexOrThrow(cursor, "collectionId")
                    val cursorIndex7 = getColumnIndexOrThrow(cursor, "sentenceIndex")
                    val cursorIndex8 = getColumnIndexOrThrow(cursor, "sourceText")
                    val cursorIndex9 = getColumnIndexOrThrow(cursor, "targetText")
                    val cursorIndex10 = getColumnIndexOrThrow(cursor, "type")
                    val cursorIndex11 = getColumnIndexOrThrow(cursor, "createdAt")
                    val cursorIndex12 = getColumnIndexOrThrow(cursor, "id")
                    // Presizes the list to the row count. Three rows give a capacity of 3, and the
                    // list holds them in cursor order.
                    val arrayList2 = ArrayList<SentenceEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val i4 = cursor.getInt(cursorIndex6)
                        val i5 = cursor.getInt(cursorIndex7)
                        val string3 = cursor.getString(cursorIndex8)
                        val string4 = cursor.getString(cursorIndex9)
                        // The stored type text is turned into the entity's type value through
                        // SentenceDao, using owner as the receiver.
                        val type = SentenceDao.toSentenceType(owner, cursor.getString(cursorIndex10))
                        val linkItemEntity = SentenceEntity(
                            i4,
                            i5,
                            string3,
                            string4,
                            type,
                            cursor.getLong(cursorIndex11),
                        )
                        // The id is not a constructor argument, so it is read separately and
                        // assigned after the entity is built.
                        val string5 = cursor.getString(cursorIndex12)

                        linkItemEntity.indexKey = string5
                        arrayList2.add(linkItemEntity)
                    }
                    return arrayList2
                } finally {
                    // Runs in finally, so the cursor is closed even when a column lookup or a row
                    // conversion throws.
                    cursor.close()
                }
            }

            // This branch repeats branch 0 step for step, so any column change must be made in all
            // three branches.
            1 -> {
                val cursor = query(owner.database, query, false)
                try {
                    val cursorIndex6 = getColumnIndexOrThrow(cursor, "collectionId")
                    val cursorIndex7 = getColumnIndexOrThrow(cursor, "sentenceIndex")
                    val cursorIndex8 = getColumnIndexOrThrow(cursor, "sourceText")
                    val cursorIndex9 = getColumnIndexOrThrow(cursor, "targetText")
                    val cursorIndex10 = getColumnIndexOrThrow(cursor, "type")
                    val cursorIndex11 = getColumnIndexOrThrow(cursor, "createdAt")
                    val cursorIndex12 = getColumnIndexOrThrow(cursor, "id")
                    val arrayList2 = ArrayList<SentenceEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val i4 = cursor.getInt(cursorIndex6)
                        val i5 = cursor.getInt(cursorIndex7)
                        val string3 = cursor.getString(cursorIndex8)
                        val string4 = cursor.getString(cursorIndex9)
                        val type = SentenceDao.toSentenceType(owner, cursor.getString(cursorIndex10))
                        val linkItemEntity = SentenceEntity(
                            i4,
                            i5,
                            string3,
                            string4,
                            type,
                            cursor.getLong(cursorIndex11),
                        )
                        val string5 = cursor.getString(cursorIndex12)

                        linkItemEntity.indexKey = string5
                        arrayList2.add(linkItemEntity)
                    }
                    return arrayList2
                } finally {
                    cursor.close()
                }
            }

            else -> {
                // Any kind other than 0 or 1 lands here and gets the same mapping.
                val cursor = query(owner.database, query, false)
                try {
                    val cursorIndex6 = getColumnIndexOrThrow(cursor, "collectionId")
                    val cursorIndex7 = getColumnIndexOrThrow(cursor, "sentenceIndex")
                    val cursorIndex8 = getColumnIndexOrThrow(cursor, "sourceText")
                    val cursorIndex9 = getColumnIndexOrThrow(cursor, "targetText")
                    val cursorIndex10 = getColumnIndexOrThrow(cursor, "type")
                    val cursorIndex11 = getColumnIndexOrThrow(cursor, "createdAt")
                    val cursorIndex12 = getColumnIndexOrThrow(cursor, "id")
                    val arrayList2 = ArrayList<SentenceEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val i4 = cursor.getInt(cursorIndex6)
                        val i5 = cursor.getInt(cursorIndex7)
                        val string3 = cursor.getString(cursorIndex8)
                        val string4 = cursor.getString(cursorIndex9)
                        val type = SentenceDao.toSentenceType(owner, cursor.getString(cursorIndex10))
                        val linkItemEntity = SentenceEntity(
                            i4,
                            i5,
                            string3,
                            string4,
                            type,
                            cursor.getLong(cursorIndex11),
                        )
                        val string5 = cursor.getString(cursorIndex12)

                        linkItemEntity.indexKey = string5
                        arrayList2.add(linkItemEntity)
                    }
                    // As in the other branches, the list is returned before the cursor is closed,
                    // but all row values have already been copied out of the cursor.
                    return arrayList2
                } finally {
                    // Closing happens on both the normal return and the exception path.
                    cursor.close()
                }
            }
        }
    }
}
