/*
 * Room delete adapter that removes a FavoriteTranslationEntity row matched by its word.
 */
package app.audios.model;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.translation.entity.FavoriteTranslationEntity;

/**
 * Deletes one favorite by its primary key, the word.
 */
public final class FavoriteWriter extends EntityDeletionOrUpdateAdapter {
    public FavoriteWriter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `FavoriteTranslationEntity` WHERE `word` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
        // Binds only the word into the single placeholder. Deleting a word that is not stored
        // changes no rows.
        stmt.bindString(1, ((FavoriteTranslationEntity) entity).getWord());
    }
}
