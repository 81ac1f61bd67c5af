/*
 * Runs one of six Room operations chosen by kind, pairing a DAO in owner with either an entity to
 * insert or a RoomSQLiteQuery to read in owner2. Reads map every cursor row to an entity and
 * return the list, and writes go through the DAO's inserter and return Unit.INSTANCE. The second
 * constructor fills the same two fields from its arguments in the opposite order, so callers can
 * pass the entity or query first.
 */
package app.store.dao;

import app.audios.model.EntityInserter;
import dao.AnnotationDao;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.Unit;
import app.translation.entity.AnnotationEntity;
import app.translation.entity.ConversationHistoryEntity;
import app.translation.entity.SentenceEntity;
import app.translation.entity.TranslateHistoryEntity;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class TranslationDaoTask implements Callable {
    /**
     * Selects the branch in call() and whether finalize() releases owner2.
     */
    public final int kind;
    /**
     * The DAO: AnnotationDao for kinds 0 and 1, ConversationHistoryDao for 2, SentenceDao for 3,
     * and TranslateHistoryDao for 4 and any other value.
     */
    public final Object owner;
    /**
     * Entity to insert for write kinds, or the RoomSQLiteQuery for kinds 1 and 4.
     */
    public final Object owner2;

    public TranslationDaoTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.owner2 = obj2;
    }

    @Override
    public final Object call() {
        // Every insert branch returns this same Unit.INSTANCE.
        Unit unit = Unit.INSTANCE;
        // obj and obj2 are owner2 and owner under shorter names; each branch casts them to its own
        // types.
        Object obj = this.owner2;
        Object obj2 = this.owner;
        // Kinds 0, 2, 3 and 5 (any other value) insert inside a transaction, 1 and 4 read rows.
        switch (this.kind) {
            case 0:
                AnnotationDao translationDao = (AnnotationDao) obj2;
                RoomDatabase roomDatabase = (RoomDatabase) translationDao.database;
                // Begin comes before the try, so endTransaction runs only for a transaction that
                // actually started.
                roomDatabase.beginTransaction();
                try {
                    ((EntityInserter) translationDao.inserter).insert((AnnotationEntity) obj);
                    // Without this mark, endTransaction rolls the insert back; an exception from
                    // insert skips the mark and so rolls back.
                    roomDatabase.setTransactionSuccessful();
                } finally {
                    roomDatabase.endTransaction();
                }
                return unit;
            case 1:
                // Annotation rows read id, index and collectionId with getInt and createdAt with
                // getLong; a missing column throws before any row is read.
                Cursor cursorQuery = DBUtil.query((RoomDatabase) ((AnnotationDao) obj2).database, (RoomSQLiteQuery) obj, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
                    int textColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "text");
                    int sourceTextColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "sourceText");
                    int indexColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "index");
                    int collectionIdColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "collectionId");
                    int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery, "createdAt");
                    // Presized to the row count; no rows gives an empty list.
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        arrayList.add(new AnnotationEntity(cursorQuery.getInt(idColumn), cursorQuery.getString(textColumn), cursorQuery.getString(sourceTextColumn), cursorQuery.getInt(indexColumn), cursorQuery.getInt(collectionIdColumn), cursorQuery.getLong(createdAtColumn)));
                    }
                    return arrayList;
                } finally {
                    // The query is left unreleased here; finalize releases it.
                    cursorQuery.close();
                }
            case 2:
                ConversationHistoryDao pageRepository = (ConversationHistoryDao) obj2;
                RoomDatabase roomDatabase2 = (RoomDatabase) pageRepository.database;
                roomDatabase2.beginTransaction();
                try {
                    ((EntityInserter) pageRepository.inserter).insert((ConversationHistoryEntity) obj);
                    roomDatabase2.setTransactionSuccessful();
                } finally {
                    roomDatabase2.endTransaction();
                }
                return unit;
            case 3:
                SentenceDao sentenceRepository = (SentenceDao) obj2;
                RoomDatabase roomDatabase3 = (RoomDatabase) sentenceRepository.database;
                roomDatabase3.beginTransaction();
                try {
                    ((SentenceInsertAdapter) sentenceRepository.inserter).insert((SentenceEntity) obj);
                    roomDatabase3.setTransactionSuccessful();
                } finally {
                    roomDatabase3.endTransaction();
                }
                return unit;
            case 4:
                Cursor cursorQuery2 = DBUtil.query((RoomDatabase) ((TranslateHistoryDao) obj2).database, (RoomSQLiteQuery) obj, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "id");
                    int sourceTextColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "sourceText");
                    int targetTextColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "targetText");
                    int sourceLanguageColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "sourceLanguage");
                    int targetLanguageColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "targetLanguage");
                    // Here id and timestamp are read as long and the four text columns as strings.
                    int timestampColumn = CursorUtil.getColumnIndexOrThrow(cursorQuery2, "timestamp");
                    ArrayList arrayList2 = new ArrayList(cursorQuery2.getCount());
                    while (cursorQuery2.moveToNext()) {
                        arrayList2.add(new TranslateHistoryEntity(cursorQuery2.getLong(idColumn), cursorQuery2.getString(sourceTextColumn), cursorQuery2.getString(targetTextColumn), cursorQuery2.getString(sourceLanguageColumn), cursorQuery2.getString(targetLanguageColumn), cursorQuery2.getLong(timestampColumn)));
                    }
                    return arrayList2;
                } finally {
                    cursorQuery2.close();
                }
            default:
                // Any kind outside 0 to 4 lands here and is treated as a TranslateHistoryEntity
                // insert, so an out-of-range kind paired with other objects fails with
                // ClassCastException.
                RoomDatabase roomDatabase4 = (RoomDatabase) ((TranslateHistoryDao) obj2).database;
                roomDatabase4.beginTransaction();
                try {
                    ((EntityInserter) ((TranslateHistoryDao) obj2).inserter).insert((TranslateHistoryEntity) obj);
                    roomDatabase4.setTransactionSuccessful();
                } finally {
                    roomDatabase4.endTransaction();
                }
                return unit;
        }
    }

    /**
     * Kinds 1 and 4 never release their RoomSQLiteQuery in call(), so it is released here when the task
     * is collected. Other kinds defer to Object.finalize.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                ((RoomSQLiteQuery) this.owner2).release();
                break;
            case 4:
                ((RoomSQLiteQuery) this.owner2).release();
                break;
            default:
                super.finalize();
                break;
        }
    }

    // takes its two objects in reverse order
    public TranslationDaoTask(int i, Object obj, Object obj2, boolean argsSwapped) {
        this.kind = i;
        // So new TranslationDaoTask(1, query, dao, true) yields the same fields as new
        // TranslationDaoTask(1, dao, query).
        this.owner2 = obj;
        this.owner = obj2;
    }
}
