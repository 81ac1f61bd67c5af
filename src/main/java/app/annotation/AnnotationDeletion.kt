/*
 * Suspends while the view model's repository deletes every annotation of its current collectionId.
 */
package app.annotation

/** Deletes every annotation of the screen's collection (the menu's remove item). */
suspend fun deleteAnnotations(viewModel: AnnotationViewModel) {
    viewModel.repository.deleteAnnotations(viewModel.collectionId)
}
