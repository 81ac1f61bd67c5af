package app.annotation

import app.db.DatabaseRunner
import app.store.dao.DeleteByIdTask
import app.store.dao.TranslatorHelper

suspend fun loadAnnotations(viewModel: AnnotationViewModel) {
    // Throws ClassCastException unless the repository's dao is a TranslatorHelper.
    val dao = viewModel.repository.dao as TranslatorHelper
    DatabaseRunner.execute(dao.database, DeleteByIdTask(dao, viewModel.collectionId, 0))
}
