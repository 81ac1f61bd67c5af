/*
 * Runs the repository transaction for the collection at the position read from the current
 * sentence.
 */
package app.quiz

internal class SentenceRefreshJob(private val viewModel: QuizViewModel) {

    suspend fun run() {
        viewModel.repository.runTransaction(
            viewModel.collectionId,
            viewModel.sentence.value.currentPosition
        )
    }
}
