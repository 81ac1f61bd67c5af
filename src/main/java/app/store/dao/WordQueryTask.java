package app.store.dao;

import android.database.Cursor;

import app.database.DispatcherRef;
import app.database.RoomQuery;
import app.translation.entity.FavoriteTranslationEntity;

import com.facebook.appevents.g_2;
import com.facebook.appevents.i_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads FavoriteTranslationEntity values from the "word" column. Kinds 0 and 1 return one entity
 * or null; any other kind returns a list.
 */
public final class WordQueryTask implements Callable {
    public final int kind;
    public final RoomQuery owner2;
    public final CameraSizeCache owner3;

    public WordQueryTask(CameraSizeCache camera2Config, RoomQuery roomSQLiteQuery, int taskKind) {
        this.kind = taskKind;
        this.owner3 = camera2Config;
        this.owner2 = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                Object _wordEntity;
                CameraSizeCache camera2Config = this.owner3;
                DispatcherRef roomDatabase4 = (DispatcherRef) camera2Config.configMap;
                RoomQuery wordQuery = this.owner2;
                Cursor wordCursor = i_2.n(roomDatabase4, wordQuery);
                try {
                    int wordColumn = g_2.f(wordCursor, "word");
                    // Only the first row is used and any further rows are ignored. With no rows,
                    // the result is null.
                    if (wordCursor.moveToFirst()) {
                        _wordEntity = new FavoriteTranslationEntity(wordCursor.getString(wordColumn));
                    } else {
                        _wordEntity = null;
                    }
                    return _wordEntity;
                } finally {
                    wordCursor.close();
                    // Kind 0 releases its query right after reading, and finalize leaves it alone
                    // for this kind.
                    wordQuery.release();
                }
            case 1:
                Object _wordEntity2;
                CameraSizeCache camera2Config2 = this.owner3;
                DispatcherRef roomDatabase3 = (DispatcherRef) camera2Config2.configMap;
                RoomQuery wordQuery2 = this.owner2;
                Cursor wordCursor2 = i_2.n(roomDatabase3, wordQuery2);
                try {
                    int wordColumn2 = g_2.f(wordCursor2, "word");
                    if (wordCursor2.moveToFirst()) {
                        _wordEntity2 = new FavoriteTranslationEntity(wordCursor2.getString(wordColumn2));
                    } else {
                        _wordEntity2 = null;
                    }
                    return _wordEntity2;
                } finally {
                    // The query is not released here; finalize releases it for kinds 1 and 2.
                    wordCursor2.close();
                }
            default:
                CameraSizeCache camera2Config3 = this.owner3;
                DispatcherRef roomDatabase2 = (DispatcherRef) camera2Config3.configMap;
                RoomQuery wordQuery3 = this.owner2;
                Cursor wordCursor3 = i_2.n(roomDatabase2, wordQuery3);
                try {
                    int wordColumn3 = g_2.f(wordCursor3, "word");
                    // No matching rows gives an empty list, not null.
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
