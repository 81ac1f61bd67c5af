/*
 * Marks the sentence at the current position as Done and saves it through the view model's
 * repository.
 */
package app.quiz

import app.bridge.ExerciseRowsRepository
import app.model.SentenceType
import app.store.mapper.toEntity

suspend fun saveProgress(state: QuizViewModel) {
    val repository = state.repository
    // sentence.value must hold an ExerciseState.
    val position = (state.sentence.value as ExerciseState).currentPosition
    val entity = ExerciseRowsRepository.buildEntry(state.collectionId, position).withType(SentenceType.Done).toEntity()
    repository.saveSentence(entity)
}
