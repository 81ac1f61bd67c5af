/*
 * Implements the favorites DAO on Room: each method hands a task to CoroutinesRoom, with writes
 * flagged as transactions and reads either one-shot or as table-watching flows. Insert and delete
 * share FavoriteWriteTask, chosen by kind, and the word reads share WordQueryTask. From Java each
 * suspend method takes a trailing Continuation, which goes straight to execute.
 */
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
 * The favorites DAO: deleter is the delete-by-word adapter and deleteAllStatement the delete-all
 * statement.
 */
public final class FavoriteTranslationDaoImpl implements FavoriteTranslationDao {
    /**
     * Fields are typed Object and cast where used, so a wrongly typed value fails with
     * ClassCastException only when a method runs.
     */
    public Object database;
    public Object inserter;
    public Object deleter;
    public Object deleteAllStatement;

    /**
     * This constructor assigns nothing, so all four fields stay null until a caller sets them.
     */
    public FavoriteTranslationDaoImpl(int sizeCacheSize) {
    }

    @Override
    public Object insert(FavoriteTranslationEntity entity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute((RoomDatabase) this.database, true, new FavoriteWriteTask(this, entity, 0), continuation);
    }

    @Override
    public Object delete(FavoriteTranslationEntity entity, Continuation<? super Unit> continuation) {
        // Kind 1 takes FavoriteWriteTask's non-insert path, which runs the FavoriteWriter held in
        // deleter.
        return CoroutinesRoom.execute((RoomDatabase) this.database, true, new FavoriteWriteTask(this, entity, 1), continuation);
    }

    @Override
    public Object get(String word, Continuation<? super FavoriteTranslationEntity> continuation) {
        // byWord makes a new bound query on every call.
        return CoroutinesRoom.execute((RoomDatabase) this.database, false, new WordQueryTask(this, byWord(word), 0), continuation);
    }

    @Override
    public Flow<FavoriteTranslationEntity> observe(String word) {
        // The flow reruns the word query each time the table is invalidated.
        return CoroutinesRoom.createFlow((RoomDatabase) this.database, false, new String[]{"FavoriteTranslationEntity"}, new WordQueryTask(this, byWord(word), 1));
    }

    @Override
    public Flow<List<FavoriteTranslationEntity>> getAll() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FavoriteTranslationEntity", 0);
        // No ORDER BY, so row order is whatever SQLite returns.
        return CoroutinesRoom.createFlow((RoomDatabase) this.database, false, new String[]{"FavoriteTranslationEntity"}, new WordQueryTask(this, query, 2));
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute((RoomDatabase) this.database, true, () -> {
            EntityDeleter deleter = (EntityDeleter) this.deleteAllStatement;
            // The statement is borrowed from deleteAllStatement and handed back in the outer
            // finally, even if the transaction fails.
            SupportSQLiteStatement statement = deleter.acquire();
            try {
                ((RoomDatabase) this.database).beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ((RoomDatabase) this.database).setTransactionSuccessful();
                } finally {
                    ((RoomDatabase) this.database).endTransaction();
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
