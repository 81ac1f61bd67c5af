/*
 * Holds the sentence screen's filter state and derives the visible list from it. The collection id
 * and the starting category come from the saved-state handle. The sentences flow combines the
 * repository stream for that collection with the category and query flows, and it reruns
 * prepareSentences whenever any of the three emits.
 */
package app.sentences

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.bridge.ExerciseRowsRepository
import app.model.SentenceItem
import app.model.SentenceType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

class SentencesViewModel(
    savedStateHandle: SavedStateHandle,
    adapter: ExerciseRowsRepository
) :
    ViewModel() {
    val query = MutableStateFlow("")
    /**
     * The saved int indexes SentenceType.values(), so it must be a valid ordinal; when the key is
     * absent, ordinal 1 is used.
     */
    val category = MutableStateFlow(SentenceType.values()[savedStateHandle.get<Int>("EXTRA_SENTENCE_CATEGORY") ?: 1])
    val sentences: Flow<List<SentenceItem>> =
            adapter.observeSentences(savedStateHandle.get<Int>("EXTRA_COLLECTION_ID") ?: 1)
        .run {
            combine(this, category.asStateFlow(), query, ::prepareSentences)
        }

    /**
     * Assigning the value makes the combined sentences flow emit a freshly filtered list.
     */
    fun setCategory(sentenceType: SentenceType) {
        category.value = sentenceType
    }

    private fun prepareSentences(
        list: List<SentenceItem>,
        category: SentenceType,
        query: String
    ): List<SentenceItem> {
        val newList = mutableListOf<SentenceItem>()
        // Matching ignores case and keeps the input order. For example, the query "cat" matches
        // "Catalog", and an empty query matches every item because contains("") is true.
        if (category == SentenceType.All) {
            list.forEach {
                if (it.sourceText.contains(query, true) || it.targetText.contains(query, true)) newList.add(
                    it
                )
            }
        } else {
            list.forEach {
                if (it.type == category && (it.sourceText.contains(
                        query,
                        true
                    ) || it.targetText.contains(query, true))
                ) newList.add(it)
            }
        }
        return newList
    }

    companion object {
        val FACTORY = viewModelFactory {
            initializer<SentencesViewModel>(
                SentencesViewModelInitializer.INITIALIZER
            )
        }
    }
}
