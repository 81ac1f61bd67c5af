/*
 * Holds the annotations of one collection, read from the repository and kept as a StateFlow that
 * lives in viewModelScope. FACTORY builds it through AnnotationViewModelInitializer.
 */
package app.annotation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.bridge.ExerciseRowsRepository
import app.quiz.ui.Annotation
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class AnnotationViewModel(
    handle: SavedStateHandle,
    val repository: ExerciseRowsRepository
) : ViewModel() {

    /**
     * Without the extra, collection 1 is shown.
     */
    val collectionId: Int = handle.get<Int>("EXTRA_COLLECTION_ID") ?: 1

    /**
     * Eagerly starts collecting at construction, before any subscriber. The initial null means
     * "not loaded yet", which is distinct from an empty list.
     */
    val collectionState: StateFlow<List<Annotation>?> = repository.getAnnotations(collectionId).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        null as List<Annotation>?
    )

    companion object {
        val FACTORY: ViewModelProvider.Factory = viewModelFactory {
            initializer { AnnotationViewModelInitializer(this) }
        }
    }
}
