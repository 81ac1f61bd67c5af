/*
 * Backs a language picker for one direction, source or target, in either normal or learning mode;
 * both are read from the saved-state arguments. On creation it loads every model from
 * LanguageRepository into models, then rebuilds _selectedLanguages from the models allowed for the
 * direction, flagging the one stored in prefs; the loading flag drops when that job ends.
 * combinedState offers the models outside that map whose names match searchQuery, and a tag
 * missing from languageNames matches only an empty query. selectLanguage writes the choice to
 * prefs, updates the map, saves its keys and rebuilds it; onCleared saves the keys again.
 */
package app.common

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.model.LanguageModelItem
import app.model.RecentLanguageModelItem
import app.pipeline.continuation.LanguageRepository
import com.seltavia.aitranslator.app.TranslatorApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.language.StringResourceMapper
import com.google.mlkit.nl.translate.TranslateLanguage as LanguageCatalog
import util.AppUtils

class LanguageViewModel(
    application: TranslatorApplication,
    val repository: LanguageRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * Starts true, so the screen counts as loading until the init job finishes.
     */
    val _isLoading = MutableStateFlow(true)
    val loadingState = _isLoading.asStateFlow()
    /**
     * Only the exact value "source" selects the source side. A missing argument means target.
     */
    val isSource = savedStateHandle.get<String>("language_type") == "source"
    /**
     * A missing argument means normal mode.
     */
    val isLearningMode = savedStateHandle.get<Boolean>("is_learning_mode") ?: false
    /**
     * A LinkedHashMap keeps the catalog's order. Each tag maps to the label StringResourceMapper
     * gives it, and the search in combinedState matches against that label.
     */
    val languageNames = LanguageCatalog.getAllLanguages().associateWithTo(LinkedHashMap()) { lang ->
        StringResourceMapper.getLabel(lang)
    }
    /**
     * Keyed by language tag in insertion order; its key set is what saveRecentLanguages stores.
     */
    val _selectedLanguages = MutableStateFlow<Map<String, RecentLanguageModelItem>>(emptyMap())
    val selectedLanguagesState = _selectedLanguages.asStateFlow()
    /**
     * Holds all repository models keyed by tag. It stays empty until loadModels runs, so
     * combinedState is empty before then.
     */
    val models = MutableStateFlow<Map<String, LanguageModelItem>>(emptyMap())
    /**
     * An empty query matches every name, since every string contains the empty string.
     */
    val searchQuery = MutableStateFlow("")

    // Models that are not among the recent languages and whose display name matches the query
    val combinedState =
        combine(models, _selectedLanguages, searchQuery) { allModels, selected, query ->
            allModels.values.filter { item ->
                item.languageTag !in selected &&
                    languageNames[item.languageTag].orEmpty().contains(query, ignoreCase = true)
            }
        }

    /**
     * Runs on Dispatchers.Default, and loadModels finishes before filterModels starts. The
     * completion handler clears loading on success, failure and cancellation alike.
     */
    init {
        viewModelScope
            .launch(Dispatchers.Default) {
                loadModels()
                filterModels()
            }.invokeOnCompletion { _isLoading.value = false }
    }

    public override fun onCleared() {
        // Persists the recent keys when the ViewModel goes away. Each mode and direction uses its
        // own prefs key.
        saveRecentLanguages()
    }

    suspend fun loadModels() {
        // associateBy keeps the last item for a repeated tag.
        models.value = repository.getAllModels().associateBy { item -> item.languageTag }
    }

    /**
     * Retries until the compare-and-set succeeds, so a change made by another writer after the
     * snapshot is never overwritten with a stale result. The whole map is rebuilt from the
     * repository rather than merged with the snapshot.
     */
    suspend fun filterModels() {
        while (true) {
            val map = _selectedLanguages.value
            // The repository is queried again on every retry, not once before the loop.
            val allowedModelsForSourceLanguages = repository.getModelsForDirection(isSource)
            val list = allowedModelsForSourceLanguages
                .map { languageModelItem ->
                    val tag = languageModelItem.languageTag
                    // Flags the item whose tag equals the stored pref for this mode and direction.
                    val b = if (isLearningMode) {
                        if (isSource) tag == AppUtils.getLearningSourceLanguage() else tag == AppUtils.getLearningTargetLanguage()
                    } else {
                        if (isSource) tag == AppUtils.getSourceLanguage() else tag == AppUtils.getTargetLanguage()
                    }
                    RecentLanguageModelItem(languageModelItem, b)
                }
                .sortedByDescending { it.isSelectedItem }
            // The descending sort is stable and puts flagged items first, and associateBy keeps
            // that order. For example, repository order fr, en, de with en stored gives keys en,
            // fr, de.
            val map2 = list.associateBy { next -> next.item.languageTag }
            // compareAndSet compares by equals, so it fails only if the map changed after it was
            // read at the top of the loop.
            if (_selectedLanguages.compareAndSet(map, map2)) {
                return
            }
        }
    }

    /**
     * Four separate keys cover the two modes times the two directions. The keys are saved as a
     * string set, which does not promise the map's order, and apply writes them in the background.
     */
    private fun saveRecentLanguages() {
        val keys = _selectedLanguages.value.keys
        if (isLearningMode) {
            if (isSource) {
                AppUtils.prefs.edit().putStringSet("recent_learning_source_language", keys).apply()
            } else {
                AppUtils.prefs.edit().putStringSet("recent_learning_target_language", keys).apply()
            }
        } else if (isSource) {
            AppUtils.prefs.edit().putStringSet("recent_source_language", keys).apply()
        } else {
            AppUtils.prefs.edit().putStringSet("recent_target_language", keys).apply()
        }
    }

    /**
     * Writes the chosen tag to prefs first, so a following filterModels flags it; the map is
     * updated afterwards.
     */
    fun selectLanguage(model: LanguageModelItem, onlyUpdateSelection: Boolean) {
        val languageTag = model.languageTag

        if (isLearningMode) {
            if (isSource) {
                // In learning mode, a tag outside these ten falls back to "en" for both
                // directions.
                if (languageTag in listOf("es", "fr", "de", "ja", "ko", "en", "ar", "vi", "hi", "pt")) {
                    AppUtils.prefs.edit().putString("learning_source_language", languageTag).apply()
                } else {
                    AppUtils.prefs.edit().putString("learning_source_language", "en").apply()
                }
            } else {
                if (languageTag in listOf("es", "fr", "de", "ja", "ko", "en", "ar", "vi", "hi", "pt")) {
                    AppUtils.prefs.edit().putString("learning_target_language", languageTag).apply()
                } else {
                    AppUtils.prefs.edit().putString("learning_target_language", "en").apply()
                }
            }
        } else {
            if (isSource) {
                // Outside learning mode, any tag in the ML Kit catalog is accepted.
                if (languageTag in LanguageCatalog.getAllLanguages()) {
                    AppUtils.prefs.edit().putString("source_language", languageTag).apply()
                } else {
                    AppUtils.prefs.edit().putString("source_language", "en").apply()
                }
            } else {
                if (languageTag in LanguageCatalog.getAllLanguages()) {
                    AppUtils.prefs.edit().putString("target_language", languageTag).apply()
                } else {
                    // Outside learning mode, an unknown target falls back to "vi", while an
                    // unknown source falls back to "en".
                    AppUtils.prefs.edit().putString("target_language", "vi").apply()
                }
            }
        }

        // This path only reflags the map: nothing is saved and filterModels is not rerun. For
        // example, {fr flagged, en} with en chosen becomes {fr, en flagged}, in the same order.
        if (onlyUpdateSelection) {
            // Clears every flag, then flags languageTag only if it is already a key. If it is not,
            // nothing stays flagged.
            while (true) {
                val map = _selectedLanguages.value
                val mapWith = map.toMutableMap()
                for (entry in mapWith.entries) {
                    mapWith[entry.key] = entry.value.copy(isSelectedItem = false)
                }
                val it = mapWith[languageTag]
                if (it != null) {
                    mapWith[languageTag] = it.copy(isSelectedItem = true)
                }
                if (_selectedLanguages.compareAndSet(map, mapWith)) {
                    return
                }
            }
        } else {
            // Rebuilds the map as the new language first, followed by the previously selected
            // entry. If both have the same tag, the old entry replaces the new one in the same
            // slot.
            while (true) {
                val map = _selectedLanguages.value
                val mapWith = map.toMutableMap()
                var selectedItem: RecentLanguageModelItem? = null
                var selectedTag: String? = null
                // If several entries are flagged, the last one in map order is the one kept.
                for ((key, value) in mapWith) {
                    if (value.isSelectedItem) {
                        selectedItem = value
                        selectedTag = key
                    }
                }
                mapWith.clear()
                // For example, {fr flagged, de, en} with es chosen becomes {es flagged, fr
                // flagged}; de and en are gone until filterModels refills the map.
                mapWith[languageTag] = RecentLanguageModelItem(model, true)
                if (selectedItem != null && selectedTag != null) {
                    mapWith[selectedTag] = selectedItem
                }
                if (_selectedLanguages.compareAndSet(map, mapWith)) {
                    break
                }
            }
            // The keys saved here are only the new tag and the one that was flagged before it.
            saveRecentLanguages()
            // Runs after the map is saved, and replaces it with the full repository list flagged
            // by the prefs just written.
            viewModelScope.launch {
                // Launched in viewModelScope, so the rebuild is cancelled if the ViewModel is
                // cleared first.
                filterModels()
            }
        }
    }

    companion object {
        /**
         * Reads the Application from the creation extras and casts it to TranslatorApplication,
         * which throws ClassCastException for any other type. createSavedStateHandle supplies the
         * language_type and is_learning_mode arguments.
         */
        val Factory = viewModelFactory {
            initializer {
                val application =
                    this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as TranslatorApplication
                LanguageViewModel(application, LanguageRepository(application), createSavedStateHandle())
            }
        }
    }
}
