/*
 * Runs a Room query against the database held by a ConversationHistoryDao and turns each cursor
 * row into a ConversationHistoryEntity, returning them in an ArrayList. The caller supplies the
 * query and a kind, and the kind decides whether the query is released at the end of call() or
 * later, when the task is garbage collected. The cursor is closed on every path, including when a
 * column lookup or a row read throws.
 */
package app.store.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.translation.entity.ConversationHistoryEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads ConversationHistoryEntity rows. Both kinds map the same nine columns and differ only in
 * who releases the RoomSQLiteQuery.
 */
public final class ConversationQueryTask implements Callable {
    /**
     * Selects the branch in call() and finalize(): 0 reads and keeps the query, and any other
     * value reads and then releases it.
     */
    public final int kind;
    /**
     * Query to execute; released by call() or by finalize() depending on kind.
     */
    public final RoomSQLiteQuery owner2;
    /**
     * Supplies the RoomDatabase through its database field, cast on each call.
     */
    public final ConversationHistoryDao owner3;

    public ConversationQueryTask(ConversationHistoryDao conversationDao, RoomSQLiteQuery roomSQLiteQuery, int taskKind) {
        this.kind = taskKind;
        this.owner3 = conversationDao;
        this.owner2 = roomSQLiteQuery;
    }

    @Override
    public final Object call() {

        switch (this.kind) {
            case 0:
                ConversationHistoryDao conversationDao2 = this.owner3;
                RoomDatabase roomDatabase = (RoomDatabase) conversationDao2.database;
                RoomSQLiteQuery roomQuery = this.owner2;
                // The cursor is opened before the try, so if the query itself fails there is no
                // cursor to close.
                Cursor _cursor = DBUtil.query(roomDatabase, roomQuery, false);
                try {
                    // Each lookup throws if the result lacks that column name, so a query that
                    // selects fewer than these columns fails before any row is read.
                    int idColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int sourceTextColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceText");
                    int targetTextColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "targetText");
                    int sourceLanguageColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceLanguage");
                    int targetLanguageColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "targetLanguage");
                    int conversationIdColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "conversationId");
                    int fromMeColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "fromMe");
                    int createdAtColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                    // Presized to the row count; an empty result gives an empty list, not null.
                    ArrayList _arrayList = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Integer flags become booleans by comparing with zero: a stored 1, or any
                        // other non-zero value, gives true, and 0 gives false.
                        ConversationHistoryEntity _ConversationHistoryEntity = new ConversationHistoryEntity(
                                _cursor.getLong(idColumn),
                                _cursor.getString(sourceTextColumn),
                                _cursor.getString(targetTextColumn),
                                _cursor.getString(sourceLanguageColumn),
                                _cursor.getString(targetLanguageColumn),
                                _cursor.getLong(conversationIdColumn),
                                _cursor.getInt(fromMeColumn) != 0,
                                _cursor.getLong(createdAtColumn),
                                _cursor.getInt(isFavoriteColumn) != 0);
                        // Rows are appended in cursor order, so the list follows the query's
                        // ordering.
                        _arrayList.add(_ConversationHistoryEntity);
                    }
                    return _arrayList;
                } finally {
                    // Only the cursor is closed here; for this kind the query stays unreleased
                    // until finalize runs.
                    _cursor.close();
                }
            default:
                ConversationHistoryDao conversationDao = this.owner3;
                RoomDatabase roomDatabase2 = (RoomDatabase) conversationDao.database;
                RoomSQLiteQuery roomSQLiteQuery = this.owner2;
                // Same read as kind 0; the difference lies only in the finally block.
                Cursor cursor = DBUtil.query(roomDatabase2, roomSQLiteQuery, false);
                try {
                    int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int sourceTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sourceText");
                    int targetTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "targetText");
                    int sourceLanguageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sourceLanguage");
                    int targetLanguageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "targetLanguage");
                    int conversationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "conversationId");
                    int fromMeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fromMe");
                    int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
                    int isFavoriteColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        boolean fromMe = cursor.getInt(fromMeColumn) != 0;
                        boolean isFavorite = cursor.getInt(isFavoriteColumn) != 0;
                        ConversationHistoryEntity entity = new ConversationHistoryEntity(cursor.getLong(idColumn), cursor.getString(sourceTextColumn), cursor.getString(targetTextColumn), cursor.getString(sourceLanguageColumn), cursor.getString(targetLanguageColumn), cursor.getLong(conversationIdColumn), fromMe, cursor.getLong(createdAtColumn), isFavorite);
                        arrayList.add(entity);
                    }

                    return arrayList;
                } finally {
                    cursor.close();
                    // Released after the cursor is closed, once the query is no longer needed for
                    // this call.
                    roomSQLiteQuery.release();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                // Kind 0 releases its query only when the task is garbage collected, since its
                // call() path never does.
                this.owner2.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
