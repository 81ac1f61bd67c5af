/*
 * Room insertion adapter that writes a SentenceEntity into the SentenceEntity table, replacing any
 * row whose key conflicts, by binding the entity's fields to seven placeholders in column order.
 */
package app.store.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.translation.entity.SentenceEntity;

public final class SentenceInsertAdapter extends EntityInsertionAdapter {
    /**
     * Checked for null on every bind.
     */
    public final SentenceDao owner;

    public SentenceInsertAdapter(SentenceDao translationDao, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.owner = translationDao;
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `SentenceEntity` (`collectionId`,`sentenceIndex`,`sourceText`,`targetText`,`type`,`createdAt`,`id`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement stmt, Object entity) {
        String typeName;
        SentenceEntity model = (SentenceEntity) entity;
        // Placeholder numbers start at 1 and follow the column list in createQuery; indexKey goes
        // to position 7, the id column.
        stmt.bindLong(1, model.getCollectionId());
        stmt.bindLong(2, model.getSentenceIndex());
        stmt.bindString(3, model.getSourceText());
        stmt.bindString(4, model.getTargetText());
        this.owner.getClass();
        switch (model.getType().ordinal()) {
            case 0:
                typeName = "All";
                break;
            case 1:
                typeName = "Done";
                break;
            case 2:
                typeName = "Todo";
                break;
            case 3:
                typeName = "Repeat";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + model.getType());

        }
        // Because the mapping uses ordinals, reordering the enum constants would change which text
        // is stored for a given value.
        stmt.bindString(5, typeName);
        stmt.bindLong(6, model.getCreatedAt());
        stmt.bindString(7, model.getIndexKey());
    }
}
