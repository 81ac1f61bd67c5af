package app.store.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.audios.model.EntityDeleter;
import app.translation.entity.FavoriteTranslationEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The favorites DAO: configMap is the database, sizeCompat the inserter, sizeCache the delete-by-word
 * adapter and lookupMap the delete-all statement.
 */
public final class CameraSizeCache implements FavoriteTranslationDao {
    public Object configMap;
    public Object sizeCompat;
    public Object sizeCache;
    public Object lookupMap;

    /**
     * This constructor assigns nothing, so all four fields stay null until a caller sets them.
     */
    public CameraSizeCache(int sizeCacheSize) {
    }

    @Override
    public Object insert(FavoriteTranslationEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute((RoomDatabase) this.configMap, true, new SentenceWriteTask(this, entity, 0), continuation);
    }

    @Override
    public Object delete(FavoriteTranslationEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute((RoomDatabase) this.configMap, true, new SentenceWriteTask(this, entity, 1), continuation);
    }

    @Override
    public Object get(String word, Continuation<? super FavoriteTranslationEntity> continuation) {
        return CoroutinesRoom.execute((RoomDatabase) this.configMap, false, new WordQueryTask(this, byWord(word), 0), continuation);
    }

    @Override
    public Flow<FavoriteTranslationEntity> observe(String word) {
        return CoroutinesRoom.createFlow((RoomDatabase) this.configMap, false, new String[]{"FavoriteTranslationEntity"}, new WordQueryTask(this, byWord(word), 1));
    }

    @Override
    public Flow<List<FavoriteTranslationEntity>> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FavoriteTranslationEntity", 0);
        return CoroutinesRoom.createFlow((RoomDatabase) this.configMap, false, new String[]{"FavoriteTranslationEntity"}, new WordQueryTask(this, query, 2));
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute((RoomDatabase) this.configMap, true, () -> {
            EntityDeleter deleter = (EntityDeleter) this.lookupMap;
            SupportSQLiteStatement statement = deleter.acquire();
            try {
                ((RoomDatabase) this.configMap).beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ((RoomDatabase) this.configMap).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) this.configMap).endTransaction();
                }
            } finally {
                deleter.release(statement);
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    private static RoomSQLiteQuery byWord(String word) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FavoriteTranslationEntity WHERE word = ?", 1);
        query.bindString(1, word);
        return query;
    }
}
