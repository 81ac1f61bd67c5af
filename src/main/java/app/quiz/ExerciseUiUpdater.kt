/*
 * Runs one of five activity callbacks chosen by index: call startActivityWithAd, go home and post
 * BackToHomeEvent, run SentenceRefreshJob and step the page index back, render an ExerciseState,
 * or show the completion dialog. The completion branch ignores null, and after showing the dialog
 * it clears the view model's buffer if that holds a value.
 */
package app.quiz

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.ads.BaseAdActivity
import app.dialog2.ExerciseDialogFragment
import app.events.BackToHomeEvent
import intents.IntentFactory
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import com.seltavia.aitranslator.ui.features.learn.exercise.sentences_exercise.SentencesExerciseActivity

class ExerciseUiUpdater(
    private val activity: SentencesExerciseActivity,
    private val index: Int
) : (Any?) -> Any {
    override fun invoke(o: Any?): Any {
        val result = Unit
        val host = activity
        when (index) {
            0 -> { o as View; BaseAdActivity.startActivityWithAd(host, null, true, 5) }
            1 -> { o as View; host.startActivity(IntentFactory.createHomeIntent(host)); EventBus.getDefault().post(BackToHomeEvent) }
            // The refresh job runs in viewModelScope while pageIndex moves back by one through a
            // compareAndSet retry loop, so a concurrent change forces a reread. At 1 or below it
            // wraps to the page count minus one: with 10 pages, page 1 becomes 9 and page 4
            // becomes 3.
            2 -> { o as View; val viewModel = host.viewModel; viewModel.viewModelScope.launch { SentenceRefreshJob(viewModel).run() }; var intValue: Int; val pageFlow = viewModel.pageIndex; do { val current = pageFlow.value; intValue = current; if (intValue <= 1) { intValue = viewModel.pageCountLazy.value }; } while (!pageFlow.compareAndSet(current, intValue - 1)) }
            // The progress bar and the "position/size" text use the same two values, so position 3
            // of 10 shows 3/10.
            3 -> { val state = o as ExerciseState; host.wordAdapter.submitList(state.shuffledSentences.shuffledSentence); host.wordSelectedAdapter.submitList(state.correctSelectedWords); host.binding.sentenceText.text = state.sourceSentences; val size = state.collectionSize; host.binding.progressBar.max = size; val position = state.currentPosition; host.binding.progressBar.progress = position; host.binding.correctCountText.text = state.correctCount.toString(); host.binding.incorrectCountText.text = state.incorrectCount.toString(); host.binding.progressText.text = "$position/$size" }
            else -> { val completedState = o as SentenceCompletedState?; if (completedState != null) { val dialog = ExerciseDialogFragment(); dialog.arguments = bundleOf(Pair("ARG_COMPLETE_STATE", completedState)); dialog.show(host.supportFragmentManager, "SuccessExerciseDialog"); val completedFlow = host.viewModel.buffer; if (completedFlow.value != null) { completedFlow.value = null } } }
        }
        // Every branch returns Unit as the callback result.
        return result
    }
}
