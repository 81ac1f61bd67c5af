/*
 * Keeps the selected exercise collection in a state flow and derives two more flows: whether that
 * collection is downloaded, and a list loaded from the repository's data source. Selecting a
 * collection publishes it first and then saves it through the repository. The new value also
 * switches `uiState` to that collection's download flow. The companion factory builds each
 * instance with its own repository.
 */
package app.exercise

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.audios.model.ExerciseStore
import app.bridge.ExerciseRepository
import app.model.ExerciseCollection
import app.prefs.PreferenceListLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

class ExerciseViewModel(
    val repository: ExerciseRepository,
) : ViewModel() {

    /**
     * Seeded from the repository when the view model is built, before any selection.
     */
    val mutableState = MutableStateFlow(repository.currentCollection())
    val state = mutableState.asStateFlow()

    /**
     * Starts false.
     */
    val dialogVisibleFlag = MutableStateFlow(false)
    val dialogVisible = dialogVisibleFlag.asStateFlow()

    /**
     * `transformLatest` cancels the previous collection's download flow on each new selection, so
     * only the latest selection's status is emitted. Sharing starts at once, and the value stays
     * false until the first emission.
     */
    val uiState: StateFlow<Boolean> = mutableState
        .transformLatest { emitAll(repository.downloaded(it.id)) }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            false,
        )

    /**
     * The data source must be an ExerciseStore, or construction throws. Loading runs on IO and
     * begins only when `items` is first collected. A null result becomes an empty list.
     */
    val items: StateFlow<List<Any?>> = PreferenceListLoader(
            repository.dataSource as ExerciseStore,
        ).load()
        .map { it.orEmpty() }
        .flowOn(Dispatchers.IO)
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            emptyList(),
        )

    // Flips the dialog visibility flag.
    fun dismissDialog() {
        // `update` applies the inversion atomically, so concurrent calls each flip the flag once.
        dialogVisibleFlag.update { !it }
    }

    fun selectCollection(collection: ExerciseCollection) {
        // The new value is published before the repository save runs.
        mutableState.value = collection
        repository.saveData(collection)
    }

    fun saveListOfRecentCollections(collection: ExerciseCollection) = repository.dataSource.saveRecent(collection)

    /** Saves the current collection's sentences, as to-do rows. */
    suspend fun downloadCurrent() = repository.download(mutableState.value)

    companion object {
        @JvmField
        val FACTORY: ViewModelProvider.Factory = viewModelFactory {
            // Each view model the factory creates gets a fresh repository from the initializer.
            initializer { ExerciseViewModelInitializer(this) }
        }
    }
}
