package app.annotation

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.audios.model.ConversationStateHolder
import app.data.DatabaseProvider

object AnnotationViewModelInitializer : (CreationExtras) -> AnnotationViewModel {
    /**
     * The saved-state handle carries EXTRA_COLLECTION_ID. The repository wraps the database's
     * translatorHelper dao.
     */
    override fun invoke(p0: CreationExtras): AnnotationViewModel {
        val conversationStateHolder = ConversationStateHolder(
            DatabaseProvider.fromExtras(p0)
                .translatorHelper()
        )
        return AnnotationViewModel(p0.createSavedStateHandle(), conversationStateHolder)
    }
}
