package com.seltavia.aitranslator.data.local.database

import dao.AnnotationDao
import app.store.dao.CameraSizeCache
import app.store.dao.PageRepository
import app.store.dao.SentenceInsertAdapter
import app.store.dao.SessionLifecycleClient
import app.store.dao.TranslatorHelper
import daosupport.DaoFactory
import daosupport.DaoInit
import daosupport.DaoProvider
import openhelper.OpenCallback
import roomdb.DatabaseConfiguration
import roomdb.InvalidationTracker
import schema.SchemaDelegate
import app.database.config.DatabaseConfig
import sqlite.SupportSQLiteOpenHelper

/**
 * DAO instances are created lazily, at most once per database, and cached in the volatile fields
 * below.
 */
class TranslateDatabase_Impl : TranslateDatabase() {

    @JvmField
    @Volatile
    var panelMode: TranslatorHelper? = null

    @JvmField
    @Volatile
    var optCaptionFontScale: PageRepository? = null

    @JvmField
    @Volatile
    var directionHistory: CameraSizeCache? = null

    @JvmField
    @Volatile
    var statNaturalAudioDuration: SessionLifecycleClient? = null

    @JvmField
    @Volatile
    var processingProbe: AnnotationDao? = null

    /**
     * The open callback receives the schema delegate and both identity strings. The helper comes
     * from the factory supplied in config, not from a fixed implementation.
     */
    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val managedSchema = SchemaDelegate(this)
        // Treat these two strings as opaque values that are passed unchanged to the open callback.
        val managedSchemaHash = "c90c5f88676563af995522e66b8ee4b0"
        val managedSchemaIdentity = "6361efb468316d46302f5324acf1a99f"
        val openCallback = OpenCallback(config, managedSchema, managedSchemaHash, managedSchemaIdentity)

        val cfg = DatabaseConfig(
            config.context,
            config.name,
            openCallback,
            false,
            false
        )
        val helper = config.sqliteOpenHelperFactory.create(cfg)
        return helper
    }

    override fun createInvalidationTracker(): InvalidationTracker {
        // Both maps are empty, so the tracker gets no name mappings and no per-name dependency
        // sets.
        val shadowLookup = HashMap<String, String>(0)
        val schemaForeignKeys = HashMap<String, Set<String>>(0)

        // These names must exactly match the table names the DAOs query, or changes to those
        // tables go unreported.
        val sizeHistoryTable = "FavoriteTranslationEntity"
        val soundHistoryTable = "AnnotationEntity"
        val sessionTable = "SentenceEntity"
        val positionRecordTable = "ConversationHistoryEntity"

        // The table arguments are passed in a different order from their declarations above.
        return InvalidationTracker(
            this,
            shadowLookup,
            schemaForeignKeys,
            "translate_history",
            sizeHistoryTable,
            sessionTable,
            soundHistoryTable,
            positionRecordTable
        )
    }

    /**
     * There are no auto migrations. Each call returns a new empty list.
     */
    override fun getAutoMigrations(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> = ArrayList<Any?>()

    override val requiredAutoMigrationSpecs: Set<*>
        get() = HashSet<Any?>()

    /**
     * Every DAO class maps to an empty list, so none of them declares a required converter. A new
     * map is built on each access.
     */
    override val requiredTypeConverters: Map<Class<*>, List<Class<*>>>
        get() {
            val registry = java.util.HashMap<Class<*>, List<Class<*>>>()
            val leftKey = SessionLifecycleClient::class.java
            val leftValue = java.util.Collections.emptyList<Class<*>>()
            registry[leftKey] = leftValue

            val midKey = CameraSizeCache::class.java
            val midValue = java.util.Collections.emptyList<Class<*>>()
            registry[midKey] = midValue

            val rightKey = AnnotationDao::class.java
            val rightValue = java.util.Collections.emptyList<Class<*>>()
            registry[rightKey] = rightValue

            val histKey = TranslatorHelper::class.java
            val histValue = java.util.Collections.emptyList<Class<*>>()
            registry[histKey] = histValue

            val langKey = PageRepository::class.java
            val langValue = java.util.Collections.emptyList<Class<*>>()
            registry[langKey] = langValue

            return registry
        }

    /**
     * This uses double-checked locking. The volatile read skips the lock once the DAO is cached,
     * and the second read under the lock stops two threads from both creating it.
     */
    override fun sentenceDao(): SessionLifecycleClient {
        val cached = statNaturalAudioDuration
        if (cached != null) return cached
        val owner = this
        return synchronized(owner) {
            val cached2 = statNaturalAudioDuration
            if (cached2 != null) return cached2
            val createdDao = SessionLifecycleClient()
            createdDao.scope = owner
            createdDao.sessions = DaoProvider(
                owner,
                10
            )
            DaoInit(
                owner,
                2
            )
            createdDao.queue = DaoFactory(owner, 26)
            createdDao.translator = DaoFactory(owner, 27)
            // The field is set only after every member is assigned, so other threads never see a
            // partly built DAO.
            statNaturalAudioDuration = createdDao
            createdDao
        }
    }

    override fun favoriteTranslationDao(): CameraSizeCache {
        val cached = directionHistory
        if (cached != null) return cached
        val owner = this
        return synchronized(owner) {
            val cached2 = directionHistory
            if (cached2 != null) return cached2
            val createdDao = CameraSizeCache(0)
            createdDao.configMap = owner
            createdDao.sizeCompat = DaoProvider(
                owner,
                9
            )
            createdDao.sizeCache = DaoInit(owner, 1)
            createdDao.lookupMap = DaoFactory(owner, 23)
            DaoFactory(owner, 24)
            directionHistory = createdDao
            createdDao
        }
    }

    override fun translateHistoryDao(): PageRepository {
        val cached = optCaptionFontScale
        if (cached != null) return cached
        val owner = this
        return synchronized(owner) {
            val cached2 = optCaptionFontScale
            if (cached2 != null) return cached2
            // Unlike the other DAOs, this one is built with only the database reference.
            val createdDao = PageRepository(owner)
            optCaptionFontScale = createdDao
            createdDao
        }
    }

    override fun annotationDao(): AnnotationDao {
        val cached = processingProbe
        if (cached != null) return cached
        val owner = this
        return synchronized(owner) {
            val cached2 = processingProbe
            if (cached2 != null) return cached2
            val fresh = AnnotationDao()
            fresh.database = owner
            fresh.insertAdapter = SentenceInsertAdapter(fresh, owner)
            fresh.factory = DaoFactory(owner, 25)
            processingProbe = fresh
            fresh
        }
    }

    override fun conversationHistoryDao(): TranslatorHelper {
        val cached = panelMode
        if (cached != null) return cached
        val owner = this
        return synchronized(owner) {
            val cached2 = panelMode
            if (cached2 != null) return cached2
            val tmp = TranslatorHelper(0)
            tmp.db = owner
            tmp.insertAdapter = DaoProvider(owner, 7)
            tmp.updateAdapter = DaoFactory(owner, 20)
            panelMode = tmp
            tmp
        }
    }
}
