/*
 * Runs the repository transaction for the view model's collection at a fixed page index.
 */
package app.quiz

internal class PageSelectJob(private val viewModel: QuizViewModel, private val index: Int) {

    suspend fun run() {
        viewModel.repository.runTransaction(viewModel.collectionId, index)
    }
}
