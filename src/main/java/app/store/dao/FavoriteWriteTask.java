/*
 * A Callable that CoroutinesRoom runs for the favorites DAO's writes; FavoriteTranslationDaoImpl
 * passes kind 0 for insert and 1 for delete.
 */
package app.store.dao;

import app.audios.model.EntityInserter;
import app.audios.model.FavoriteWriter;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.translation.entity.FavoriteTranslationEntity;

import java.util.concurrent.Callable;

/**
 * Both kinds write one FavoriteTranslationEntity inside a transaction on the DAO's database. Kind 0
 * uses its inserter; any other kind runs the FavoriteWriter statement held in its deleter.
 */
public final class FavoriteWriteTask implements Callable {
    /**
     * kind picks the branch; owner2 is the entity and owner3 the DAO whose fields supply the
     * database and statements.
     */
    public final int kind;
    public final FavoriteTranslationEntity owner2;
    public final FavoriteTranslationDaoImpl owner3;

    public FavoriteWriteTask(FavoriteTranslationDaoImpl dao, FavoriteTranslationEntity wordEntity, int taskKind) {
        this.kind = taskKind;
        this.owner3 = dao;
        this.owner2 = wordEntity;
    }

    @Override
    public final Object call() {
        // Each branch returns from inside its try, so no case falls through to the next.
        switch (this.kind) {
            case 0:
                FavoriteTranslationDaoImpl dao2 = this.owner3;
                RoomDatabase roomDatabase2 = (RoomDatabase) dao2.database;
                // An exception from insert skips setTransactionSuccessful, so endTransaction rolls
                // the insert back and the exception reaches the caller of execute.
                roomDatabase2.beginTransaction();
                try {
                    ((EntityInserter) dao2.inserter).insert(this.owner2);
                    roomDatabase2.setTransactionSuccessful();
                    // Returning inside the try still runs endTransaction before the value leaves.
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
            // Every kind other than 0 lands here, not only 1.
            default:
                FavoriteTranslationDaoImpl dao = this.owner3;
                RoomDatabase roomDatabase = (RoomDatabase) dao.database;
                roomDatabase.beginTransaction();
                try {
                    // The deleter field must hold a FavoriteWriter, or this cast throws before
                    // anything is written.
                    FavoriteWriter wordDeleter = (FavoriteWriter) dao.deleter;
                    FavoriteTranslationEntity entity = this.owner2;
                    // The inner finally returns the statement even if bind or execute throws. The
                    // success mark is set only after execute completes.
                    SupportSQLiteStatement statement = wordDeleter.acquire();
                    try {
                        wordDeleter.bind(statement, entity);
                        statement.execute();
                    } finally {
                        wordDeleter.release(statement);
                    }
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
        }
    }
}
