/*
 * Exposes a collection-detail screen's state as StateFlows drawn from three injected sources: the
 * store gives the sentence list and the starting collection, and the database and preferences
 * repositories feed the summary. Selecting a collection writes it to the store and to the filter
 * flow, and the summary then switches to that collection's id, dropping the old one's flows and
 * staying at zeros until both new flows have emitted. Deletion runs on viewModelScope and calls
 * back at the end, while the expanded flag toggles on its own.
 */
package app.collectiondetail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.SentenceApplication
import app.audios.model.ExerciseStore
import app.bridge.ExerciseRowsRepository
import app.bridge.Store
import app.model.ExerciseCollection
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class SentenceViewModel(
    private val store: Store,
    private val database: ExerciseStore,
    private val preferences: ExerciseRowsRepository
) : ViewModel() {

    companion object {
        /**
         * The factory takes all three sources from the application, and the cast throws if the
         * application is not a SentenceApplication.
         */
        val factory = viewModelFactory {
            initializer {
                val application = this[APPLICATION_KEY] as SentenceApplication
                SentenceViewModel(
                    store = application.store,
                    database = application.database,
                    preferences = application.preferences,
                )
            }
        }
    }

    /**
     * Eager sharing starts collecting when the view model is created and holds an empty list until
     * the first emission.
     */
    val sentences = store.stateHolder.observeAll().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = emptyList()
    )

    private val filterState = MutableStateFlow(store.currentCollection())
    val filter = filterState.asStateFlow()

    private val expandedState = MutableStateFlow(false)
    val expanded: StateFlow<Boolean> = expandedState.asStateFlow()

    // Rebuilt from both sources whenever the selected filter changes.
    val summary = filterState
        .flatMapLatest { collection ->
            combine(
                database.observeById(collection.id),
                preferences.observeById(collection.id)
            ) { entries, state -> SentenceStats.of(entries, state) }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = SentenceStats(0, 0, 0, 0)
        )

    /**
     * These getters return the same flow and source objects under second names, and collection is
     * the read-only filter flow.
     */
    val collection get() = filter
    internal val mutableCollection get() = filterState
    internal val collectionRepository get() = store
    internal val sentenceRepository get() = database
    internal val annotationRepository get() = preferences

    fun toggleCollectionList() = toggleExpanded()

    fun selectCollection(collection: ExerciseCollection) {
        store.saveData(collection)
        filterState.value = collection
    }

    /** Deletes the current collection's rows and recent entry, then calls [onDeleted]. */
    fun deleteCollection(onDeleted: () -> Unit) {
        // The steps run in this order inside one coroutine, so if viewModelScope is cancelled
        // first, onDeleted is never called.
        viewModelScope.launch {
            deleteCurrentCollection()
            deleteCurrentSentences()
            deleteCurrentAnnotations()
            onDeleted()
        }
    }

    fun toggleExpanded() {
        // Retrying compareAndSet means concurrent toggles never overwrite each other, so two
        // toggles from false leave it false.
        while (true) {
            val oldState = expandedState.value
            if (expandedState.compareAndSet(oldState, !oldState)) {
                break
            }
        }
    }
}
