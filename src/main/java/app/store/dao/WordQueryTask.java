/*
 * Reads the word column of a query on a FavoriteTranslationDaoImpl's database into
 * FavoriteTranslationEntity values. Kinds 0 and 1 return the entity built from the first row, or
 * null when the result is empty, and any other kind returns a list with one entity per row. The
 * query is released inside call() for kind 0 and by finalize() for kinds 1 and 2.
 */
package app.store.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import app.translation.entity.FavoriteTranslationEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class WordQueryTask implements Callable {
    /**
     * Picks single-row or list reading in call() and the release point in finalize().
     */
    public final int kind;
    /**
     * Query whose result must include a word column.
     */
    public final RoomSQLiteQuery owner2;
    public final FavoriteTranslationDaoImpl owner3;

    public WordQueryTask(FavoriteTranslationDaoImpl dao, RoomSQLiteQuery roomSQLiteQuery, int taskKind) {
        this.kind = taskKind;
        this.owner3 = dao;
        this.owner2 = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                Object _wordEntity;
                FavoriteTranslationDaoImpl dao = this.owner3;
                RoomDatabase roomDatabase4 = (RoomDatabase) dao.database;
                RoomSQLiteQuery wordQuery = this.owner2;
                Cursor wordCursor = DBUtil.query(roomDatabase4, wordQuery, false);
                try {
                    int wordColumn = CursorUtil.getColumnIndexOrThrow(wordCursor, "word");
                    // Only the first row is read: a result of three rows still yields one entity,
                    // built from the first.
                    if (wordCursor.moveToFirst()) {
                        _wordEntity = new FavoriteTranslationEntity(wordCursor.getString(wordColumn));
                    } else {
                        // An empty result returns null rather than throwing.
                        _wordEntity = null;
                    }
                    return _wordEntity;
                } finally {
                    wordCursor.close();
                    // Released right after closing, so for kind 0 finalize() leaves it alone and
                    // defers to Object.finalize.
                    wordQuery.release();
                }
            case 1:
                Object _wordEntity2;
                FavoriteTranslationDaoImpl dao2 = this.owner3;
                RoomDatabase roomDatabase3 = (RoomDatabase) dao2.database;
                RoomSQLiteQuery wordQuery2 = this.owner2;
                Cursor wordCursor2 = DBUtil.query(roomDatabase3, wordQuery2, false);
                try {
                    int wordColumn2 = CursorUtil.getColumnIndexOrThrow(wordCursor2, "word");
                    if (wordCursor2.moveToFirst()) {
                        _wordEntity2 = new FavoriteTranslationEntity(wordCursor2.getString(wordColumn2));
                    } else {
                        _wordEntity2 = null;
                    }
                    return _wordEntity2;
                } finally {
                    // Kind 1 closes only the cursor; the query is released when the task is
                    // collected.
                    wordCursor2.close();
                }
            default:
                FavoriteTranslationDaoImpl dao3 = this.owner3;
                RoomDatabase roomDatabase2 = (RoomDatabase) dao3.database;
                RoomSQLiteQuery wordQuery3 = this.owner2;
                Cursor wordCursor3 = DBUtil.query(roomDatabase2, wordQuery3, false);
                try {
                    int wordColumn3 = CursorUtil.getColumnIndexOrThrow(wordCursor3, "word");
                    // Presized to the row count; an empty result gives an empty list.
                    ArrayList _wordEntities = new ArrayList(wordCursor3.getCount());
                    while (wordCursor3.moveToNext()) {
                        _wordEntities.add(new FavoriteTranslationEntity(wordCursor3.getString(wordColumn3)));
                    }
                    return _wordEntities;
                } finally {
                    wordCursor3.close();
                }
        }
    }

    @Override // java.lang.Object
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 1:
                // Releases the query for kinds 1 and 2, whose call() paths leave it unreleased.
                this.owner2.release();
                return;
            case 2:
                this.owner2.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
