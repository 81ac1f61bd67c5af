/*
 * Holds the translator screen's output: translateText suspends on the translation service,
 * publishes the result through a read-only StateFlow and then records the request and result in
 * the history DAO. The companion builds the ViewModelProvider.Factory, which gets its dependencies
 * from TranslatorViewModelInitializer.
 */
package app.translator.callbacks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.audios.model.HttpTranslationService
import app.store.dao.TranslateHistoryDao
import app.translation.entity.TranslateHistoryEntity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import translation.TranslationService

class TranslatorViewModel(
    private val repository: TranslateHistoryDao,
    translator: HttpTranslationService
) : ViewModel() {

    /**
     * This assignment compiles only because HttpTranslationService is a TranslationService.
     */
    private val translator: TranslationService = translator
    /**
     * Starts empty, so collectors see an empty string before any translation has run.
     */
    private val _output = MutableStateFlow("")
    val output: StateFlow<String> = _output.asStateFlow()
    private var translationJob: Job? = null

    suspend fun translateText(text: String, sourceLang: String, targetLang: String) {
        // Clearing first lets collectors see an empty output while the translation call is
        // suspended instead of the previous result.
        _output.value = ""
        // If translate throws, the output stays empty and no history row is written, because the
        // exception leaves before the insert.
        _output.value = translator.translate(text, sourceLang, targetLang)
        val value = _output.value
        // Store the finished translation in the history
        viewModelScope.launch {
            // The insert runs in viewModelScope, so translateText returns without waiting for it,
            // and it is cancelled if the ViewModel is cleared first; id 0 is passed for the new
            // row.
            repository.insert(TranslateHistoryEntity(0, text, value, sourceLang, targetLang, System.currentTimeMillis()))
        }
    }

    companion object {
        val VIEW_MODEL_FACTORY: ViewModelProvider.Factory
        /**
         * Built once when the companion is initialised, registering TranslatorViewModelInitializer
         * as the creator for TranslatorViewModel.
         */
        init {
            val builder = InitializerViewModelFactoryBuilder()
            builder.addInitializer(TranslatorViewModel::class, TranslatorViewModelInitializer())
            VIEW_MODEL_FACTORY = builder.build()
        }
    }
}
