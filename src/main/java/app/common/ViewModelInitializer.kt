/*
 * Builds a LanguageViewModel from creation extras. It derives a saved-state handle from the
 * extras, then takes the application from the extras. The application is passed both directly,
 * cast to TranslatorApplication, and to a new LanguageRepository.
 */
package app.common

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.pipeline.continuation.LanguageRepository
import com.seltavia.aitranslator.app.TranslatorApplication

object ViewModelInitializer : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        val extras = arg as CreationExtras
        // createSavedStateHandle throws if the extras lack the saved-state registry owner or view
        // model store owner keys.
        val savedState = extras.createSavedStateHandle()
        val learningFlag = savedState.get<Boolean>("is_learning_mode")
        val learningMode = learningFlag ?: false
        // The second argument depends on whether the screen runs in learning mode
        return LanguageViewModel(
            extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as TranslatorApplication,
            LanguageRepository(extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!),
            savedState
        )
    }
}
