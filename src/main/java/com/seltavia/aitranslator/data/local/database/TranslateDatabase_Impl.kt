/*
 * Sets up the app's local SQLite database through Room and hands out one shared instance of each
 * data access object. The open helper builds all five tables on first creation. It also drops them
 * on destructive migration, and on open it stores the connection and starts change tracking. The
 * invalidation tracker watches those same five tables, so queries that observe them are told when
 * rows change. Each accessor builds its object once, under a lock on the database, wires it to
 * this database and caches it. clearAllTables empties every table and then compacts the file.
 */
package com.seltavia.aitranslator.data.local.database

import dao.AnnotationDao
import app.audios.model.EntityDeleter
import app.audios.model.EntityInserter
import app.audios.model.FavoriteWriter
import app.store.dao.FavoriteTranslationDaoImpl
import app.store.dao.ConversationHistoryDao
import app.store.dao.SentenceDao
import app.store.dao.SentenceInsertAdapter
import app.store.dao.TranslateHistoryDao
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class TranslateDatabase_Impl : TranslateDatabase() {

    /**
     * Volatile so that a thread reading outside the lock in an accessor sees an object that has
     * been fully wired. Null until its accessor is first called.
     */
    @JvmField
    @Volatile
    var cachedAnnotationDao: AnnotationDao? = null

    @JvmField
    @Volatile
    var cachedConversationHistoryDao: ConversationHistoryDao? = null

    @JvmField
    @Volatile
    var cachedFavoriteTranslationDao: FavoriteTranslationDaoImpl? = null

    @JvmField
    @Volatile
    var cachedTranslateHistoryDao: TranslateHistoryDao? = null

    @JvmField
    @Volatile
    var cachedSentenceDao: SentenceDao? = null

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Version 1 is the schema version. It is compared with the stored version to decide
        // between creating, migrating or destructively rebuilding the tables.
        val managedSchema = object : RoomOpenHelper.Delegate(1) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // IF NOT EXISTS lets this run on a file that already has some tables without
                // failing.
                db.execSQL("CREATE TABLE IF NOT EXISTS `translate_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sourceText` TEXT NOT NULL, `targetText` TEXT NOT NULL, `sourceLanguage` TEXT NOT NULL, `targetLanguage` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)")
                // The word is the whole key, so the table holds at most one row per distinct word.
                db.execSQL("CREATE TABLE IF NOT EXISTS `FavoriteTranslationEntity` (`word` TEXT NOT NULL, PRIMARY KEY(`word`))")
                // The key is the text id alone, so several rows may share the same collectionId
                // and sentenceIndex.
                db.execSQL("CREATE TABLE IF NOT EXISTS `SentenceEntity` (`collectionId` INTEGER NOT NULL, `sentenceIndex` INTEGER NOT NULL, `sourceText` TEXT NOT NULL, `targetText` TEXT NOT NULL, `type` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `AnnotationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `sourceText` TEXT NOT NULL, `index` INTEGER NOT NULL, `collectionId` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL)")
                // id has no AUTOINCREMENT, so every insert must supply it. fromMe and isFavorite
                // are kept as INTEGER columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `ConversationHistoryEntity` (`id` INTEGER NOT NULL, `sourceText` TEXT NOT NULL, `targetText` TEXT NOT NULL, `sourceLanguage` TEXT NOT NULL, `targetLanguage` TEXT NOT NULL, `conversationId` INTEGER NOT NULL, `fromMe` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Drops by the shared TABLES list, so that list must name every table created
                // above or a stale table would survive a destructive migration.
                for (table in TABLES) db.execSQL("DROP TABLE IF EXISTS `$table`")
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The connection is stored before the tracker is set up, because tracking works
                // through this database.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }
        }
        // RoomOpenHelper checks these hashes against the ones stored in the file and fails on a
        // mismatch. They must change together with the CREATE statements.
        val managedSchemaHash = "c90c5f88676563af995522e66b8ee4b0"
        val managedSchemaIdentity = "6361efb468316d46302f5324acf1a99f"
        val openCallback = RoomOpenHelper(config, managedSchema, managedSchemaHash, managedSchemaIdentity)

        val cfg = SupportSQLiteOpenHelper.Configuration(
            config.context,
            config.name,
            openCallback,
            false,
            false
        )
        // The configured factory decides the actual SQLite implementation. The returned helper
        // opens nothing until a database is first requested.
        val helper = config.sqliteOpenHelperFactory.create(cfg)
        return helper
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // The schema has no shadow tables and no views, so both maps stay empty.
        val shadowTables = HashMap<String, String>(0)
        val viewTables = HashMap<String, Set<String>>(0)

        val favoriteTable = "FavoriteTranslationEntity"
        val annotationTable = "AnnotationEntity"
        val sentenceTable = "SentenceEntity"
        val conversationTable = "ConversationHistoryEntity"

        // Only tables named here notify observers. A table added to the schema but left out here
        // would change without refreshing dependent queries.
        return InvalidationTracker(
            this,
            shadowTables,
            viewTables,
            "translate_history",
            favoriteTable,
            sentenceTable,
            annotationTable,
            conversationTable
        )
    }

    /**
     * No auto-migrations exist, so an empty list is returned and no specs are required.
     */
    override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = ArrayList()

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = HashSet()

    /**
     * Empties every table in one transaction, then reclaims the space.
     */
    override fun clearAllTables() {
        // Blocking disk work, so it is refused on the main thread.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            beginTransaction()
            // DELETE keeps the tables and the schema and removes only rows. Either every table is
            // emptied or the rollback leaves all of them as they were.
            for (table in TABLES) db.execSQL("DELETE FROM `$table`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // These steps sit in finally, so they run even when a delete throws. A full checkpoint
            // moves pending WAL pages into the main file before compacting.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open on this connection.
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    /**
     * Maps each DAO class to an empty list, stating that none of them needs a type converter
     * supplied at runtime.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
            val registry = java.util.HashMap<Class<*>, List<Class<*>>>()
            val leftKey = TranslateHistoryDao::class.java
            val leftValue = java.util.Collections.emptyList<Class<*>>()
            registry[leftKey] = leftValue

            val midKey = FavoriteTranslationDaoImpl::class.java
            val midValue = java.util.Collections.emptyList<Class<*>>()
            registry[midKey] = midValue

            val rightKey = AnnotationDao::class.java
            val rightValue = java.util.Collections.emptyList<Class<*>>()
            registry[rightKey] = rightValue

            val histKey = SentenceDao::class.java
            val histValue = java.util.Collections.emptyList<Class<*>>()
            registry[histKey] = histValue

            val langKey = ConversationHistoryDao::class.java
            val langValue = java.util.Collections.emptyList<Class<*>>()
            registry[langKey] = langValue

            return registry
        }

    /**
     * Double-checked locking: the first read skips the lock once the object exists. The second
     * read, under the lock, stops two racing threads from each building one.
     */
    override fun translateHistoryDao(): TranslateHistoryDao {
        val cached = cachedTranslateHistoryDao
        if (cached != null) return cached
        val owner = this
        return synchronized(owner) {
            val cached2 = cachedTranslateHistoryDao
            if (cached2 != null) return cached2
            // Every statement object is bound to this database before the DAO is published to the
            // cache.
            val createdDao = TranslateHistoryDao()
            createdDao.database = owner
            createdDao.inserter = EntityInserter(
                owner,
                10
            )
            createdDao.deleteAllStatement = EntityDeleter(owner, 26)
            createdDao.deleteByTimestampStatement = EntityDeleter(owner, 27)
            // Stored only after all wiring is done, so no caller can get a half-built object.
            cachedTranslateHistoryDao = createdDao
            createdDao
        }
    }

    override fun favoriteTranslationDao(): FavoriteTranslationDaoImpl {
        val cached = cachedFavoriteTranslationDao
        if (cached != null) return cached
        val owner = this
        return synchronized(owner) {
            val cached2 = cachedFavoriteTranslationDao
            if (cached2 != null) return cached2
            val createdDao = FavoriteTranslationDaoImpl(0)
            createdDao.database = owner
            createdDao.inserter = EntityInserter(
                owner,
                9
            )
            createdDao.deleter = FavoriteWriter(owner)
            createdDao.deleteAllStatement = EntityDeleter(owner, 23)
            cachedFavoriteTranslationDao = createdDao
            createdDao
        }
    }

    override fun conversationHistoryDao(): ConversationHistoryDao {
        val cached = cachedConversationHistoryDao
        if (cached != null) return cached
        val owner = this
        return synchronized(owner) {
            val cached2 = cachedConversationHistoryDao
            if (cached2 != null) return cached2
            // This DAO takes the database in its constructor, so no fields are set after it is
            // built.
            val createdDao = ConversationHistoryDao(owner)
            cachedConversationHistoryDao = createdDao
            createdDao
        }
    }

    override fun sentenceDao(): SentenceDao {
        val cached = cachedSentenceDao
        if (cached != null) return cached
        val owner = this
        return synchronized(owner) {
            val cached2 = cachedSentenceDao
            if (cached2 != null) return cached2
            val fresh = SentenceDao()
            fresh.database = owner
            // The insert adapter gets both the DAO and the database, unlike the other DAOs, whose
            // inserters get only the database.
            fresh.inserter = SentenceInsertAdapter(fresh, owner)
            fresh.deleter = EntityDeleter(owner, 25)
            cachedSentenceDao = fresh
            fresh
        }
    }

    override fun annotationDao(): AnnotationDao {
        val cached = cachedAnnotationDao
        if (cached != null) return cached
        val owner = this
        return synchronized(owner) {
            val cached2 = cachedAnnotationDao
            if (cached2 != null) return cached2
            val tmp = AnnotationDao()
            tmp.database = owner
            tmp.inserter = EntityInserter(owner, 7)
            tmp.deleter = EntityDeleter(owner, 20)
            cachedAnnotationDao = tmp
            tmp
        }
    }

    private companion object {
        /**
         * Shared by dropAllTables and clearAllTables. It lists the same five tables as the CREATE
         * statements and the invalidation tracker.
         */
        val TABLES = arrayOf("translate_history", "FavoriteTranslationEntity", "SentenceEntity", "AnnotationEntity", "ConversationHistoryEntity")
    }
}
