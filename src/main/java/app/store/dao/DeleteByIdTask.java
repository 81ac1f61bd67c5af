package app.store.dao;

import app.audios.model.EntityDeleter;
import app.database.DispatcherRef;
import app.database.SharedSQLiteStatement;
import app.lazy.Unit;
import app.sqlite.SqlStatement;

import java.util.concurrent.Callable;

/**
 * Deletes rows by an int id through a shared prepared statement. Kind 0 takes a TranslatorHelper
 * as owner; any other kind takes a SentenceRepository.
 */
public final class DeleteByIdTask implements Callable {
    public final int kind;
    public final int owner2;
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
                TranslatorHelper translatorHelper = (TranslatorHelper) this.owner;
                SharedSQLiteStatement entityDeleter = (EntityDeleter) translatorHelper.extra;
                DispatcherRef database = (DispatcherRef) translatorHelper.first;
                // The statement is acquired and bound before the transaction opens. The outer
                // finally hands it back even if beginTransaction or execute throws.
                SqlStatement statement = entityDeleter.acquire();
                // The int id widens to long for the first placeholder.
                statement.bindLong(1, this.owner2);
                try {
                    database.beginTransaction();
                    try {
                        statement.execute();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    entityDeleter.release(statement);
                }
                break;
            default:
                SentenceRepository sentenceRepository = (SentenceRepository) this.owner;
                SharedSQLiteStatement sharedStmt = (EntityDeleter) sentenceRepository.deleter;
                DispatcherRef database2 = (DispatcherRef) sentenceRepository.database;
                SqlStatement stmt = sharedStmt.acquire();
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
        // Unit is returned even when no row matched the id.
        return Unit.INSTANCE;
    }
}
