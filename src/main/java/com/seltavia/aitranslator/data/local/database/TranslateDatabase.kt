/*
 * Declares the app's Room database with one DAO per stored kind of data, and a factory that builds
 * it under the fixed file name NAME.
 */
package com.seltavia.aitranslator.data.local.database

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.store.dao.FavoriteTranslationDao
import app.store.dao.ConversationHistoryDao
import app.store.dao.SentenceDao
import app.store.dao.TranslateHistoryDao
import dao.AnnotationDao

/**
 * The app's Room database; Room finds TranslateDatabase_Impl by name.
 */
abstract class TranslateDatabase : RoomDatabase() {
    abstract fun translateHistoryDao(): TranslateHistoryDao

    abstract fun favoriteTranslationDao(): FavoriteTranslationDao

    abstract fun conversationHistoryDao(): ConversationHistoryDao

    abstract fun sentenceDao(): SentenceDao

    abstract fun annotationDao(): AnnotationDao

    companion object {
        const val NAME = "translate_database"

        /**
         * Passes the application context, so the database holds that rather than the caller's
         * context, such as an Activity. Every call builds a new instance, which is why
         * TranslatorApplication keeps one in a lazy.
         */
        fun create(context: Context): TranslateDatabase =
            Room.databaseBuilder(context.applicationContext, TranslateDatabase::class.java, NAME).build()
    }
}
