/*
 * Copies the entries of WordLockActivity.wordDefinitions into a list once, when the view model is
 * created, and exposes that list as a StateFlow, so words added to the map later do not appear.
 */
package app.wordlock

import androidx.lifecycle.ViewModel
import com.seltavia.aitranslator.ui.features.word_lock.WordLockActivity
import kotlinx.coroutines.flow.MutableStateFlow

class WordLockViewModel : ViewModel() {
    /** The words of the lock screen with their example sentences. */
    val wordsState = WordsState(WordLockActivity.wordDefinitions.entries.toList())

    class WordsState(words: List<Map.Entry<String, String>>) {
        val flow = MutableStateFlow(words)
    }
}
