/*
 * Saves the page at the current sentence position to the repository, typed as a to-do sentence.
 */
package app.quiz

import app.bridge.ExerciseRowsRepository
import app.model.SentenceType
import app.store.mapper.toEntity

internal class SentenceLoadJob(private val viewModel: QuizViewModel) {

    suspend fun run() {
        // The position is read from the exercise state when run, so it follows the sentence shown
        // then.
        viewModel.repository.saveSentence(
            ExerciseRowsRepository.getPages(viewModel.collectionId, viewModel.sentence.value.currentPosition)
                .withType(SentenceType.Todo)
                .toEntity()
        )
    }
}
