/*
 * For each page index it collects, loads that sentence into currentSentence and then sets progress
 * to zero.
 */
package app.quiz

import kotlinx.coroutines.flow.FlowCollector

/** Builds the exercise of each page the quiz moves to, with its progress back at zero. */
class StateEmitter(private val viewModel: QuizViewModel, private val kind: Int) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel.currentSentence.value = viewModel.loadSentence(value)
        viewModel.progress.value = 0
    }
}
