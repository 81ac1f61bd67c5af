package app.quiz

suspend fun saveProgress(state: QuizViewModel) {
    val repository = state.repository
    // Fails with ClassCastException if the flow does not yet hold an ExerciseState.
    val position = (state.sentence.flow.value as ExerciseState).currentPosition
    // Stores the current position as Done for this collection.
    val entity = StatusBarHelper.toEntity(SentenceItem.withType(DelegatingAdapter.buildEntry(state.collectionId, position), SentenceType.Done))
    val dao = repository.target as ProgressDao
    val task = TranslationDaoTask(3, dao, entity)
    CoroutineUtilsKt.execute(dao.database as DispatcherRef, task)
}
