package app.annotation

import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.SentenceApplication

object AnnotationViewModelInitializer : (CreationExtras) -> AnnotationViewModel {
    /**
     * The saved-state handle carries EXTRA_COLLECTION_ID. The repository is the application's
     * store of the exercise rows.
     */
    override fun invoke(p0: CreationExtras): AnnotationViewModel {
        val repository = (p0[APPLICATION_KEY] as SentenceApplication).preferences
        return AnnotationViewModel(p0.createSavedStateHandle(), repository)
    }
}
