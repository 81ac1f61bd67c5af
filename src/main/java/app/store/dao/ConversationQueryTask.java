package app.store.dao;

import android.database.Cursor;

import app.database.DispatcherRef;
import app.database.RoomQuery;
import app.translation.entity.ConversationHistoryEntity;

import com.facebook.appevents.g_2;
import com.facebook.appevents.i_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads ConversationHistoryEntity rows. Both kinds map the same nine columns and differ only in
 * who releases the RoomQuery.
 */
public final class ConversationQueryTask implements Callable {
    public final int kind;
    public final RoomQuery owner2;
    public final PageRepository owner3;

    public ConversationQueryTask(PageRepository imageDao, RoomQuery roomSQLiteQuery, int taskKind) {
        this.kind = taskKind;
        this.owner3 = imageDao;
        this.owner2 = roomSQLiteQuery;
    }

    @Override
    public final Object call() {

        switch (this.kind) {
            // Kind 0 leaves the query unreleased after reading; finalize releases it when the task
            // is collected.
            case 0:
                PageRepository imageDao2 = this.owner3;
                DispatcherRef roomDatabase = (DispatcherRef) imageDao2.database;
                RoomQuery roomQuery = this.owner2;
                Cursor _cursor = i_2.n(roomDatabase, roomQuery);
                try {
                    int idColumn = g_2.f(_cursor, "id");
                    int sourceTextColumn = g_2.f(_cursor, "sourceText");
                    int targetTextColumn = g_2.f(_cursor, "targetText");
                    int sourceLanguageColumn = g_2.f(_cursor, "sourceLanguage");
                    int targetLanguageColumn = g_2.f(_cursor, "targetLanguage");
                    int conversationIdColumn = g_2.f(_cursor, "conversationId");
                    int fromMeColumn = g_2.f(_cursor, "fromMe");
                    int createdAtColumn = g_2.f(_cursor, "createdAt");
                    int isFavoriteColumn = g_2.f(_cursor, "isFavorite");
                    // No matching rows gives an empty list, not null.
                    ArrayList _arrayList = new ArrayList(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // fromMe and isFavorite are stored as integers, and any nonzero value
                        // reads as true.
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
                        _arrayList.add(_ConversationHistoryEntity);
                    }
                    return _arrayList;
                } finally {
                    _cursor.close();
                }
            // This kind releases the query in finally, right after closing the cursor. finalize
            // does not release it again for this kind.
            default:
                PageRepository imageDao = this.owner3;
                DispatcherRef roomDatabase2 = (DispatcherRef) imageDao.database;
                RoomQuery roomSQLiteQuery = this.owner2;
                Cursor cursor = i_2.n(roomDatabase2, roomSQLiteQuery);
                try {
                    int idColumn = g_2.f(cursor, "id");
                    int sourceTextColumn = g_2.f(cursor, "sourceText");
                    int targetTextColumn = g_2.f(cursor, "targetText");
                    int sourceLanguageColumn = g_2.f(cursor, "sourceLanguage");
                    int targetLanguageColumn = g_2.f(cursor, "targetLanguage");
                    int conversationIdColumn = g_2.f(cursor, "conversationId");
                    int fromMeColumn = g_2.f(cursor, "fromMe");
                    int createdAtColumn = g_2.f(cursor, "createdAt");
                    int isFavoriteColumn = g_2.f(cursor, "isFavorite");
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
                    // The cursor closes first, so the query is released only after nothing reads
                    // from it.
                    roomSQLiteQuery.release();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 0:
                this.owner2.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
