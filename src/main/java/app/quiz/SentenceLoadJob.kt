package app.quiz

import app.bridge.DelegatingAdapter
import app.model.SentenceType
import app.store.mapper.toEntity

internal class SentenceLoadJob(private val viewModel: QuizViewModel) {

    suspend fun run() {
        viewModel.repository.saveSentence(
            DelegatingAdapter.getPages(viewModel.collectionId, viewModel.sentence.value.currentPosition)
                .withType(SentenceType.Todo)
                .toEntity()
        )
    }
}
