package app.collectiondetail

import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import app.SentenceApplication

/** Builds a [SentenceViewModel] from the view model creation extras. */
object ViewModelInitializer : (CreationExtras) -> SentenceViewModel {
    override fun invoke(extras: CreationExtras): SentenceViewModel {
        // The application holds the collections, the sentence rows and the annotations.
        val application = extras[APPLICATION_KEY] as SentenceApplication
        // Arguments go in this order: collections, sentences, annotations.
        return SentenceViewModel(
            application.store,
            application.database,
            application.preferences,
        )
    }
}
