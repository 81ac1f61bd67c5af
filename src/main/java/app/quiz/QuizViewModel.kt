package app.quiz

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.audios.model.ExerciseStore
import app.bridge.ExerciseRowsRepository
import app.model.Phrasebook
import app.model.WordItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel that manages the exercise state and data.
 */
class QuizViewModel(
    savedStateHandle: SavedStateHandle,
    internal val repository: ExerciseRowsRepository,
    internal val stateHolder: ExerciseStore,
    internal val pipeline: WordTranslator
) : ViewModel() {

    // Exercise collection ID from navigation arguments
    internal val collectionId: Int = savedStateHandle.get<Int>("EXTRA_COLLECTION_ID") ?: 1

    /**
     * Number of pages in the current collection.
     */
    internal val pageCountLazy = lazy {
        // Indexes ALL_PAIRS by collectionId, which falls back to 1 when the argument is absent.
        Phrasebook.ALL_PAIRS[collectionId].targetSentences.size
    }

    /**
     * The current collection.
     */
    internal val collectionLazy = lazy {
        Phrasebook.ALL_PAIRS[collectionId]
    }

    /**
     * Words of the current collection, used as distractors.
     */
    private val wordsLazy = lazy {
        // Splits on single spaces; distinct keeps first occurrences, so "a b a" gives ["a", "b"].
        Phrasebook.ALL_PAIRS[collectionId].targetSentences.flatMap { it.split(" ") }.distinct()
    }

    // Starting page index from navigation arguments
    internal val pageIndex = MutableStateFlow(savedStateHandle.get<Int>("EXTRA_START_POSITION") ?: 0)

    val progress = MutableStateFlow(0)

    /**
     * Current state of the exercise.
     * Internal MutableStateFlow allows ViewModel to update state.
     * Public StateFlow allows UI to observe state changes.
     */
    private val _currentSentence = MutableStateFlow(loadSentence(pageIndex.value))
    val sentence: StateFlow<ExerciseState> = _currentSentence.asStateFlow()
    internal val currentSentence get() = _currentSentence

    /** The finished sentence with its grade, until the result sheet shows it. */
    val buffer = MutableStateFlow<SentenceCompletedState?>(null)

    /** Where the words saved as annotations go. */
    internal val store get() = repository

    init {
        // Started at construction, after the first sentence has been built.
        viewModelScope.launch { collectState(this@QuizViewModel) }
    }

    fun advancePage() {
        viewModelScope.launch { saveProgress(this@QuizViewModel) }
        // Wraps to the first page after the last, so with 5 pages index 4 becomes 0.
        pageIndex.update { oldIndex ->
            if (oldIndex < pageCountLazy.value - 1) {
                oldIndex + 1
            } else {
                0
            }
        }
    }

    /** Starts the current sentence again. */
    fun tryAgain() {
        _currentSentence.value = loadSentence(pageIndex.value)
        progress.value = 0
    }

    fun resetExercise() = tryAgain()

    /**
     * Builds the exercise for the given page index.
     */
    internal fun loadSentence(pageIndex: Int): ExerciseState {
        val collection = Phrasebook.ALL_PAIRS[collectionId]
        val targetWords = collection.targetSentences[pageIndex].split(" ")
        // Runs during property initialisation, so every page built here is also passed to the
        // repository.
        viewModelScope.launch {
            PageSelectJob(this@QuizViewModel, pageIndex).run()
        }
        val pageCount = pageCountLazy.value
        val pattern = wordsLazy.value

        // Distractors never repeat a word of the target sentence.
        val pool = if (targetWords.isEmpty()) pattern else pattern.filterNot { it in targetWords }
        // Half the sentence length rounded down: 5 words give 2 distractors, fewer if the pool is
        // smaller.
        val numBlankSets = (targetWords.size / 2)

        // Sentence words come first so that their index is their position in the sentence
        val preFilled = targetWords + pool.shuffled().take(numBlankSets)
        // Sentence words carry their sentence position, distractors carry -1.
        val flagged = preFilled.mapIndexed { idx, w ->
            if (idx < targetWords.size) idx to WordItem(w) else -1 to WordItem(w)
        }.shuffled()

        // Sorting by tag and dropping -1 lists shuffled slots in sentence order: for [X(-1), B(1),
        // A(0)] correctIndexes is [2, 1].
        return ExerciseState(
            pageIndex,
            pageCount,
            collection.sourceSentences[pageIndex],
            collection.targetSentences[pageIndex],
            targetWords,
            ShuffledSentence(
                shuffledSentence = flagged.map { it.second },
                correctIndexes = flagged.withIndex()
                    .sortedBy { it.value.first }
                    .filter { it.value.first != -1 }
                    .map { it.index }
            ),
            emptyList(),
            0,
            0
        )
    }

    /**
     * Factory for creating ViewModel instances with dependency injection.
     * Required when ViewModel has constructor parameters.
     */
    companion object {

        val factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { ViewModelInitializer(this) }
        }
    }
}
