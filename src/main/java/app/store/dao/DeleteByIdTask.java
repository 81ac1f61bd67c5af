/*
 * Deletes through a Room shared statement bound to a single int id, running the execute inside a
 * transaction and returning Unit.INSTANCE. Both branches follow the same sequence: acquire the
 * statement, bind the id, begin, execute, mark successful, end the transaction, then release the
 * statement back to its owner.
 */
package app.store.dao;

import app.audios.model.EntityDeleter;
import dao.AnnotationDao;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

/**
 * Deletes rows by an int id through a shared prepared statement. Kind 0 takes an AnnotationDao
 * as owner; any other kind takes a SentenceDao.
 */
public final class DeleteByIdTask implements Callable {
    public final int kind;
    /**
     * Bound as the statement's first parameter; the int widens to long, so 42 binds as 42L and
     * negative ids keep their sign.
     */
    public final int owner2;
    /**
     * Either an AnnotationDao or a SentenceDao; the wrong type for the kind throws
     * ClassCastException in call().
     */
    public final Object owner;

    public DeleteByIdTask(Object obj, int id, int taskKind) {
        this.kind = taskKind;
        this.owner = obj;
        this.owner2 = id;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                AnnotationDao translatorHelper = (AnnotationDao) this.owner;
                SharedSQLiteStatement entityDeleter = (EntityDeleter) translatorHelper.deleter;
                RoomDatabase database = (RoomDatabase) translatorHelper.database;
                SupportSQLiteStatement statement = entityDeleter.acquire();
                statement.bindLong(1, this.owner2);
                try {
                    database.beginTransaction();
                    try {
                        // If execute throws, setTransactionSuccessful is skipped and
                        // endTransaction rolls the delete back.
                        statement.execute();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // The outer finally hands the statement back even when the transaction throws.
                    entityDeleter.release(statement);
                }
                break;
            default:
                SentenceDao sentenceRepository = (SentenceDao) this.owner;
                SharedSQLiteStatement sharedStmt = (EntityDeleter) sentenceRepository.deleter;
                RoomDatabase database2 = (RoomDatabase) sentenceRepository.database;
                SupportSQLiteStatement stmt = sharedStmt.acquire();
                stmt.bindLong(1, this.owner2);
                try {
                    database2.beginTransaction();
                    try {
                        stmt.execute();
                        database2.setTransactionSuccessful();
                    } finally {
                        database2.endTransaction();
                    }
                } finally {
                    sharedStmt.release(stmt);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
