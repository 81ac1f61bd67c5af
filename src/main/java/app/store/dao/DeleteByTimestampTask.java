/*
 * Deletes rows by a long timestamp through the owner's shared statement, one transaction per call,
 * returning Unit.INSTANCE. Kind 0 takes the statement from ConversationHistoryDao.deleter, and
 * every other kind takes it from TranslateHistoryDao.deleteByTimestampStatement. The statement is
 * acquired, bound to the timestamp as parameter 1, executed inside the transaction and released
 * afterwards.
 */
package app.store.dao;

import app.audios.model.EntityDeleter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Deletes rows matching a timestamp: kind 0 conversation messages by id (ConversationHistoryDao), any
 * other kind translate history (TranslateHistoryDao).
 */
public final class DeleteByTimestampTask implements Callable {
    /**
     * 0 selects the conversation branch; any other value selects the translate history branch.
     */
    public final int kind;
    /**
     * Must match the kind's DAO type, or the cast in call() throws ClassCastException.
     */
    public final Object owner;
    /**
     * Bound unchanged as the first statement parameter.
     */
    public final long timestamp;

    public DeleteByTimestampTask(Object obj, long j, int i) {
        this.kind = i;
        this.owner = obj;
        this.timestamp = j;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                ConversationHistoryDao conversationDao = (ConversationHistoryDao) this.owner;
                SharedSQLiteStatement entityDeleter = (EntityDeleter) conversationDao.deleter;
                RoomDatabase roomDatabase = (RoomDatabase) conversationDao.database;
                SupportSQLiteStatement statement = entityDeleter.acquire();
                statement.bindLong(1, this.timestamp);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        statement.execute();
                        roomDatabase.setTransactionSuccessful();
                        // Returning inside the try still runs both finally blocks: the transaction
                        // ends first, committed because it was marked successful, and then the
                        // statement is released.
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    entityDeleter.release(statement);
                }
            default:
                TranslateHistoryDao historyDao = (TranslateHistoryDao) this.owner;
                // This branch uses the DAO's deleteByTimestampStatement rather than a field named
                // deleter.
                SharedSQLiteStatement historyDeleter = (EntityDeleter) historyDao.deleteByTimestampStatement;
                RoomDatabase historyDatabase = (RoomDatabase) historyDao.database;
                SupportSQLiteStatement historyStatement = historyDeleter.acquire();
                historyStatement.bindLong(1, this.timestamp);
                try {
                    historyDatabase.beginTransaction();
                    try {
                        historyStatement.execute();
                        historyDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        historyDatabase.endTransaction();
                    }
                } finally {
                    historyDeleter.release(historyStatement);
                }
        }
    }
}
