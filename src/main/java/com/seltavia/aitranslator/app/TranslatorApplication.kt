package com.seltavia.aitranslator.app

import android.app.Application
import android.content.Context
import app.billing.AdUtils
import app.core.tasks.NetworkCallbackRegistrar
import app.core.tasks.StartupCoroutine
import app.text.WordTextFormatter
import com.bumptech.glide.AppUtils
import com.seltavia.aitranslator.data.local.database.TranslateDatabase
import coroutines.CoroutineLaunchers
import kotlinx.coroutines.launch

class TranslatorApplication : Application() {
    /** Work that outlives any screen, such as the idioms preload. */
    val applicationScope = CoroutineLaunchers.createScope()

    val database: TranslateDatabase by lazy { TranslateDatabase.create(this) }

    override fun onCreate() {
        super.onCreate()
        WordTextFormatter.init(this)
        AppUtils.prefs = getSharedPreferences("translator_prefs", Context.MODE_PRIVATE)
        NetworkCallbackRegistrar(this).register()
        AdUtils.init(this)
        applicationScope.launch { StartupCoroutine(this@TranslatorApplication).run() }
    }
}
