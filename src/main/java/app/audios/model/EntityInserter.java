/*
 * Turns entity objects into INSERT statements for four tables, with createQuery and bind both
 * chosen by the same kind value. Room calls createQuery to compile the SQL, then calls bind for
 * each entity. For each kind, the placeholder order in the query must therefore match the binding
 * order in bind. Any kind other than 7, 8 or 9 uses the translate_history SQL and expects a
 * TranslateHistoryEntity.
 */
package app.audios.model;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.translation.entity.AnnotationEntity;
import app.translation.entity.ConversationHistoryEntity;
import app.translation.entity.FavoriteTranslationEntity;
import app.translation.entity.TranslateHistoryEntity;

/**
 * Insert adapters of the DAOs; kind picks the table: 7 AnnotationEntity, 8 ConversationHistoryEntity,
 * 9 FavoriteTranslationEntity, 10 translate_history. An id of 0 lets SQLite pick the next id.
 */
public final class EntityInserter extends EntityInsertionAdapter {
    public final int kind;

    public EntityInserter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 7:
                // OR ABORT means that inserting an annotation whose nonzero id is already stored
                // fails the statement instead of replacing the row.
                return "INSERT OR ABORT INTO `AnnotationEntity` (`id`,`text`,`sourceText`,`index`,`collectionId`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?)";
            case 8:
                // OR REPLACE means that a stored row clashing on a unique key is deleted and the
                // new one is written in its place.
                return "INSERT OR REPLACE INTO `ConversationHistoryEntity` (`id`,`sourceText`,`targetText`,`sourceLanguage`,`targetLanguage`,`conversationId`,`fromMe`,`createdAt`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 9:
                // Saving a word that is already stored replaces it rather than failing, so a
                // duplicate never raises an error.
                return "INSERT OR REPLACE INTO `FavoriteTranslationEntity` (`word`) VALUES (?)";
            default:
                return "INSERT OR ABORT INTO `translate_history` (`id`,`sourceText`,`targetText`,`sourceLanguage`,`targetLanguage`,`timestamp`) VALUES (nullif(?, 0),?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
        switch (this.kind) {
            case 7:
                AnnotationEntity annotation = (AnnotationEntity) entity;
                stmt.bindLong(1, annotation.getId());
                stmt.bindString(2, annotation.getText());
                stmt.bindString(3, annotation.getSourceText());
                stmt.bindLong(4, annotation.getIndex());
                stmt.bindLong(5, annotation.getCollectionId());
                stmt.bindLong(6, annotation.getCreatedAt());
                return;
            case 8:
                ConversationHistoryEntity message = (ConversationHistoryEntity) entity;
                stmt.bindLong(1, message.getId());
                stmt.bindString(2, message.getSourceText());
                stmt.bindString(3, message.getTargetText());
                stmt.bindString(4, message.getSourceLanguage());
                stmt.bindString(5, message.getTargetLanguage());
                stmt.bindLong(6, message.getConversationId());
                // SQLite has no boolean type, so fromMe and isFavorite are stored as 1 for true
                // and 0 for false.
                stmt.bindLong(7, message.getFromMe() ? 1 : 0);
                stmt.bindLong(8, message.getCreatedAt());
                stmt.bindLong(9, message.isFavorite() ? 1 : 0);
                return;
            case 9:
                stmt.bindString(1, ((FavoriteTranslationEntity) entity).getWord());
                return;
            default:
                // This cast throws ClassCastException if a kind reaching this branch is given any
                // other entity type.
                TranslateHistoryEntity history = (TranslateHistoryEntity) entity;
                stmt.bindLong(1, history.getId());
                stmt.bindString(2, history.getSourceText());
                stmt.bindString(3, history.getTargetText());
                stmt.bindString(4, history.getSourceLanguage());
                stmt.bindString(5, history.getTargetLanguage());
                stmt.bindLong(6, history.getTimestamp());
        }
    }
}
