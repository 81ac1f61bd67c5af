/*
 * Holds the dialog's language pair and texts as two state flows, each seeded once from the
 * saved-state arguments. Each mutable flow is public so the fragment can update it directly, and
 * it is paired with a read-only view that the collectors observe.
 */
package app.annotation2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.viewModelFactory

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import app.model.AnnotationItem
import app.model.Phrasebook

class TranslateViewModel(
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val sourceState: MutableStateFlow<LanguageState>
    val sourceFlow: StateFlow<LanguageState>

    val targetState: MutableStateFlow<TranslateState>
    val targetFlow: StateFlow<TranslateState>

    companion object {
        @JvmStatic
        val FACTORY: ViewModelProvider.Factory = viewModelFactory {
            addInitializer(
                TranslateViewModel::class,
                ViewModelInitializer
            )
        }
    }

    init {
        // Uses collection 1 when no ARG_COLLECTION_ID is given.
        val collectionId = savedStateHandle.get<Int>("ARG_COLLECTION_ID") ?: 1
        // Required: construction throws if the item is absent.
        val item = savedStateHandle.get<AnnotationItem>("ARG_ANNOTATION_ITEM")!!
        val collection = Phrasebook.ALL_PAIRS[collectionId]
        sourceState = MutableStateFlow(LanguageState(collection.sourceLanguage, collection.targetLanguage))
        sourceFlow = sourceState.asStateFlow()
        targetState = MutableStateFlow(TranslateState(item.sourceText, item.text))
        targetFlow = targetState.asStateFlow()
    }
}
