package app.store.dao;

import app.audios.model.EntityInserter;
import app.audios.model.FavoriteWriter;
import androidx.room.RoomDatabase;
import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.translation.entity.FavoriteTranslationEntity;

import java.util.concurrent.Callable;

/**
 * Both kinds write one FavoriteTranslationEntity inside a transaction on configMap. Kind 0 uses
 * the inserter in sizeCompat; any other kind runs the FavoriteWriter statement held in sizeCache.
 */
public final class SentenceWriteTask implements Callable {
    public final int kind;
    public final FavoriteTranslationEntity owner2;
    public final CameraSizeCache owner3;

    public SentenceWriteTask(CameraSizeCache camera2Config, FavoriteTranslationEntity wordEntity, int taskKind) {
        this.kind = taskKind;
        this.owner3 = camera2Config;
        this.owner2 = wordEntity;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                CameraSizeCache camera2Config2 = this.owner3;
                RoomDatabase roomDatabase2 = (RoomDatabase) camera2Config2.configMap;
                roomDatabase2.beginTransaction();
                try {
                    ((EntityInserter) camera2Config2.sizeCompat).insert(this.owner2);
                    roomDatabase2.setTransactionSuccessful();
                    // Returning inside the try still runs endTransaction before the value leaves.
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
            default:
                CameraSizeCache camera2Config = this.owner3;
                RoomDatabase roomDatabase = (RoomDatabase) camera2Config.configMap;
                roomDatabase.beginTransaction();
                try {
                    FavoriteWriter wordDeleter = (FavoriteWriter) camera2Config.sizeCache;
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
