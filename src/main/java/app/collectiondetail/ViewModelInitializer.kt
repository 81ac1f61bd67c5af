package app.collectiondetail

import androidx.lifecycle.viewmodel.CreationExtras
import com.seltavia.aitranslator.data.local.database.TranslateDatabase
import datasource.LocalDataSource
import injection.Dependencies
import repository.AnnotationRepository
import repository.CollectionRepository

/** Builds a [SentenceViewModel] from the view model creation extras. */
object ViewModelInitializer : (CreationExtras) -> SentenceViewModel {
    override fun invoke(extras: CreationExtras): SentenceViewModel {
        // The collection source is read from the extras; the number 21 is passed to the repository
        // unchanged.
        val collectionRepository =
            CollectionRepository(LocalDataSource(Dependencies.collectionSource(extras)), 21)
        // One database supplies both the sentence and the annotation DAOs.
        val translateDatabase: TranslateDatabase =
            Dependencies.database(extras)
        // Arguments go in this order: collections, sentences, annotations.
        return SentenceViewModel(
            collectionRepository,
            LocalDataSource(translateDatabase.sentenceDao()),
            AnnotationRepository(translateDatabase.annotationDao()),
        )
    }
}
