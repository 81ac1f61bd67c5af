package app.store.dao

import com.facebook.appevents.g_2
import com.facebook.appevents.i_2

import entity.LinkItemEntity

import roomdb.Database
import roomdb.SqlQuery

import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Runs query against owner.database and maps every row to a LinkItemEntity, in cursor order.
 */
class SentenceLoader(
    val owner: SentenceDao,
    val query: SqlQuery,
    val kind: Int,
) : Callable<Any?> {
    /**
     * The query is released only when this object is finalized, not after call, so call may run
     * more than once with the same query.
     */
    fun finalize() {
        query.release()
    }

    override fun call(): Any? {
        // Every kind value reads the same seven columns into the same kind of list, so kind does
        // not change the result.
        when (kind) {
            0 -> {
                val cursor = i_2.n(owner.database as Database, query)
                try {
                    // The position of each column name is fetched once, before the row loop.
                    val cursorIndex6 = g_2.f(cursor, "collectionId")
                    val cursorIndex7 = g_2.f(cursor, "sentenceIndex")
                    val cursorIndex8 = g_2.f(cursor, "sourceText")
                    val cursorIndex9 = g_2.f(cursor, "targetText")
                    val cursorIndex10 = g_2.f(cursor, "type")
                    val cursorIndex11 = g_2.f(cursor, "createdAt")
                    val cursorIndex12 = g_2.f(cursor, "id")
                    // Sized to the row count; an empty result gives an empty list, never null.
                    val arrayList2 = ArrayList<LinkItemEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val i4 = cursor.getInt(cursorIndex6)
                        val i5 = cursor.getInt(cursorIndex7)
                        val string3 = cursor.getString(cursorIndex8)
                        val string4 = cursor.getString(cursorIndex9)
                        // The stored type string becomes a sentence type through
                        // SentenceDao.toSentenceType.
                        val type = SentenceDao.toSentenceType(owner, cursor.getString(cursorIndex10))
                        val linkItemEntity = LinkItemEntity(
                            i4,
                            i5,
                            string3,
                            string4,
                            type,
                            cursor.getLong(cursorIndex11),
                        )
                        // id is not a constructor argument; it is read as a string and set
                        // afterwards as indexKey.
                        val string5 = cursor.getString(cursorIndex12)

                        linkItemEntity.indexKey = string5
                        arrayList2.add(linkItemEntity)
                    }
                    return arrayList2
                } finally {
                    // The cursor is closed even when reading a row or building an entity throws.
                    cursor.close()
                }
            }

            1 -> {
                val cursor = i_2.n(owner.database as Database, query)
                try {
                    val cursorIndex6 = g_2.f(cursor, "collectionId")
                    val cursorIndex7 = g_2.f(cursor, "sentenceIndex")
                    val cursorIndex8 = g_2.f(cursor, "sourceText")
                    val cursorIndex9 = g_2.f(cursor, "targetText")
                    val cursorIndex10 = g_2.f(cursor, "type")
                    val cursorIndex11 = g_2.f(cursor, "createdAt")
                    val cursorIndex12 = g_2.f(cursor, "id")
                    val arrayList2 = ArrayList<LinkItemEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val i4 = cursor.getInt(cursorIndex6)
                        val i5 = cursor.getInt(cursorIndex7)
                        val string3 = cursor.getString(cursorIndex8)
                        val string4 = cursor.getString(cursorIndex9)
                        val type = SentenceDao.toSentenceType(owner, cursor.getString(cursorIndex10))
                        val linkItemEntity = LinkItemEntity(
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
                val cursor = i_2.n(owner.database as Database, query)
                try {
                    val cursorIndex6 = g_2.f(cursor, "collectionId")
                    val cursorIndex7 = g_2.f(cursor, "sentenceIndex")
                    val cursorIndex8 = g_2.f(cursor, "sourceText")
                    val cursorIndex9 = g_2.f(cursor, "targetText")
                    val cursorIndex10 = g_2.f(cursor, "type")
                    val cursorIndex11 = g_2.f(cursor, "createdAt")
                    val cursorIndex12 = g_2.f(cursor, "id")
                    val arrayList2 = ArrayList<LinkItemEntity>(cursor.count)
                    while (cursor.moveToNext()) {
                        val i4 = cursor.getInt(cursorIndex6)
                        val i5 = cursor.getInt(cursorIndex7)
                        val string3 = cursor.getString(cursorIndex8)
                        val string4 = cursor.getString(cursorIndex9)
                        val type = SentenceDao.toSentenceType(owner, cursor.getString(cursorIndex10))
                        val linkItemEntity = LinkItemEntity(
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
        }
    }
}
