/*
 * Holds the app-wide singletons and runs one-time setup when the process starts. One lazily built
 * Room database backs everything: the exercise store wraps its sentence DAO, Store wraps that
 * exercise store, and the rows repository takes the database itself. onCreate does its setup
 * synchronously on the main thread, then moves StartupCoroutine onto applicationScope.
 */
package com.seltavia.aitranslator.app

import android.app.Application
import android.content.Context
import app.SentenceApplication
import app.audios.model.ExerciseStore
import app.bridge.ExerciseRowsRepository
import app.bridge.Store
import app.billing.AdUtils
import app.core.tasks.ConfigFactory
import app.core.tasks.NetworkCallbackRegistrar
import app.core.tasks.StartupCoroutine
import app.network.NetworkClient
import app.text.WordTextFormatter
import com.seltavia.aitranslator.data.local.database.TranslateDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import util.AppUtils

class TranslatorApplication : Application(), SentenceApplication {
    /** Work that outlives any screen, such as the idioms preload. */
    val applicationScope = ConfigFactory.scopeFactory() as CoroutineScope

    val translateDatabase: TranslateDatabase by lazy { TranslateDatabase.create(this) }

    val networkModule by lazy { ConfigFactory.clientFactory() as NetworkClient }

    override val database by lazy { ExerciseStore(this, translateDatabase.sentenceDao()) }
    override val store by lazy { Store(database) }
    override val preferences by lazy { ExerciseRowsRepository(translateDatabase) }

    override fun onCreate() {
        super.onCreate()
        WordTextFormatter.init(this)
        // Assigned before the launch below, so AppUtils.prefs is already set when StartupCoroutine
        // starts.
        AppUtils.prefs = getSharedPreferences("translator_prefs", Context.MODE_PRIVATE)
        NetworkCallbackRegistrar(this).register()
        AdUtils.init(this)
        // this@TranslatorApplication is needed because inside launch, this is the CoroutineScope.
        applicationScope.launch { StartupCoroutine(this@TranslatorApplication).run() }
    }
}
