package app.annotation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.ui.ViewModelFactory
import app.audios.model.ConversationStateHolder
import app.quiz.ui.Annotation
import fa.c0_2
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class AnnotationViewModel(
    handle: SavedStateHandle,
    val repository: ConversationStateHolder
) : ViewModel() {

    /**
     * Falls back to collection 1 when the extra is absent.
     */
    val collectionId: Int = handle.get<Int>("EXTRA_COLLECTION_ID") ?: 1

    /**
     * Starts as null rather than an empty list, so observers can tell "not loaded yet" from "no
     * annotations".
     */
    val collectionState: StateFlow<List<Annotation>?> = repository.getAnnotations(collectionId).stateIn(
        viewModelScope,
        c0_2.b,
        null as List<Annotation>?
    )

    companion object {
        // Built once, on first access to the companion.
        val FACTORY: ViewModelFactory = ConversationStateHolder(18).apply {
            addInitializer(
                AnnotationViewModel::class,
                AnnotationViewModelInitializer
            )
        }.build()
    }
}
