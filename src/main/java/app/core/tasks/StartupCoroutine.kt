package app.core.tasks

import coroutines.AppDispatchers
import coroutines.CoroutineLaunchers
import com.seltavia.aitranslator.app.TranslatorApplication
import app.learning.IdiomsLoader

class StartupCoroutine(private val application: TranslatorApplication) {
    suspend fun run() {
        // Hands IdiomsLoader to the background dispatcher from AppDispatchers.
        CoroutineLaunchers.runWithContext(AppDispatchers.background, IdiomsLoader(application, null))
    }
}
