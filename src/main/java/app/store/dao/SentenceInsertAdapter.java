package app.store.dao;

import app.database.DispatcherRef;
import app.database.EntityInsertionAdapter;
import app.sqlite.SqlStatement;
import app.translation.entity.SentenceEntity;

public final class SentenceInsertAdapter extends EntityInsertionAdapter {
    public final SentenceRepository owner;

    public SentenceInsertAdapter(SentenceRepository translationDao, DispatcherRef roomDatabase) {
        super(roomDatabase);
        this.owner = translationDao;
    }

    @Override // app.database.EntityInsertionAdapter
    public final String createQuery() {
        // OR REPLACE overwrites an existing row with the same key instead of failing. The column
        // order here must match bind indices 1 to 7, with id last.
        return "INSERT OR REPLACE INTO `SentenceEntity` (`collectionId`,`sentenceIndex`,`sourceText`,`targetText`,`type`,`createdAt`,`id`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override // app.database.EntityInsertionAdapter
    public final void bind(SqlStatement stmt, Object entity) {
        String typeName;
        SentenceEntity model = (SentenceEntity) entity;
        stmt.bindLong(1, model.collectionId);
        stmt.bindLong(2, model.sentenceIndex);
        stmt.bindString(3, model.sourceText);
        stmt.bindString(4, model.targetText);
        // getClass() acts as a null check on owner.
        this.owner.getClass();
        // type is stored as a name chosen by ordinal. Reordering the enum constants would silently
        // store the wrong names.
        switch (model.type.ordinal()) {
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
                // Any ordinal without a case throws, so each new enum constant needs a name here.
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + model.type);

        }
        stmt.bindString(5, typeName);
        stmt.bindLong(6, model.createdAt);
        stmt.bindString(7, model.id);
    }
}
