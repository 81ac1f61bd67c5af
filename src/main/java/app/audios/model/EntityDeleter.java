/*
 * Holds one reusable Room delete statement whose SQL is chosen by kind. Room compiles the query
 * once and rebinds the arguments on each use.
 */
package app.audios.model;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Prepared delete statements of the DAOs, reused between calls; kind picks the SQL.
 */
public final class EntityDeleter extends SharedSQLiteStatement {
    public final int kind;

    public EntityDeleter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Kinds 20, 21, 23, 25 and 26 have their own SQL. Every other value falls to the timestamp
        // delete on translate_history.
        switch (this.kind) {
            case 20:
                return "DELETE FROM AnnotationEntity WHERE collectionId = ?";
            case 21:
                return "DELETE FROM ConversationHistoryEntity WHERE id = ?";
            case 23:
                return "DELETE FROM FavoriteTranslationEntity";
            case 25:
                return "DELETE FROM SentenceEntity WHERE collectionId = ?";
            case 26:
                return "DELETE FROM translate_history";
            default:
                return "DELETE FROM translate_history WHERE timestamp = ?";
        }
    }
}
