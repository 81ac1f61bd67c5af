package app.core.tasks

import coroutines.AppDispatchers
import com.seltavia.aitranslator.app.TranslatorApplication
import app.learning.IdiomsLoader
import kotlinx.coroutines.withContext

class StartupCoroutine(private val application: TranslatorApplication) {
    suspend fun run() {
        // Loads the idioms on the background dispatcher from AppDispatchers.
        withContext(AppDispatchers.background) { IdiomsLoader(application).load() }
    }
}
