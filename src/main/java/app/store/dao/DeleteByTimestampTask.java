package app.store.dao;

import android.os.Bundle;

import app.audios.model.EntityDeleter;
import app.crash.CrashReporter;
import app.database.DispatcherRef;
import app.database.SharedSQLiteStatement;
import app.lazy.Unit;
import app.sqlite.SqlStatement;

import java.util.concurrent.Callable;

/**
 * Kinds 0 and 1 delete rows matching a timestamp. Any other kind treats owner as a CrashReporter
 * and logs a fatal event instead.
 */
public final class DeleteByTimestampTask implements Callable {
    public final int kind;
    public final Object owner;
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
                PageRepository imageDao = (PageRepository) this.owner;
                SharedSQLiteStatement entityDeleter = (EntityDeleter) imageDao.deleter;
                DispatcherRef roomDatabase = (DispatcherRef) imageDao.database;
                SqlStatement statement = entityDeleter.acquire();
                statement.bindLong(1, this.timestamp);
                try {
                    roomDatabase.beginTransaction();
                    try {
                        statement.execute();
                        roomDatabase.setTransactionSuccessful();
                        // Returning inside the try still runs endTransaction and then the
                        // statement release, in that order, before the value leaves.
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.endTransaction();
                    }
                } finally {
                    entityDeleter.release(statement);
                }
            case 1:
                TranslationHistoryClient byTimestampUseCase = (TranslationHistoryClient) this.owner;
                SharedSQLiteStatement ttsDao = (EntityDeleter) byTimestampUseCase.translator;
                DispatcherRef translationDatabase = (DispatcherRef) byTimestampUseCase.scope;
                SqlStatement ttsHistoryEntity = ttsDao.acquire();
                ttsHistoryEntity.bindLong(1, this.timestamp);
                try {
                    translationDatabase.beginTransaction();
                    try {
                        ttsHistoryEntity.execute();
                        translationDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        translationDatabase.endTransaction();
                    }
                } finally {
                    ttsDao.release(ttsHistoryEntity);
                }
            default:
                Bundle bundle = new Bundle();
                // The fatal flag is stored as int 1 alongside the timestamp as a long.
                bundle.putInt("fatal", 1);
                bundle.putLong("timestamp", this.timestamp);
                ((CrashReporter) this.owner).eventLogger.log(bundle);
                // This kind returns null, unlike the delete kinds, which return Unit.
                return null;
        }
    }
}
