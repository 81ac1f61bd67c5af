package app.collectiondetail

/** Deletes the current collection through the collection repository. */
internal suspend fun SentenceViewModel.deleteCurrentCollection() {
    // The collection id is read at call time, so each delete targets whichever collection is
    // current.
    collectionRepository.deleteCollection(mutableCollection.value.id)
}

/** Deletes the sentences of the current collection. */
internal suspend fun SentenceViewModel.deleteCurrentSentences() {
    sentenceRepository.deleteSentences(mutableCollection.value.id)
}

/** Deletes the annotations of the current collection. */
internal suspend fun SentenceViewModel.deleteCurrentAnnotations() {
    annotationRepository.deleteAnnotations(mutableCollection.value.id)
}
