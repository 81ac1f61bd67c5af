package app.sentences

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.core.AppProvider
import app.bridge.DelegatingAdapter
import kotlin.jvm.internal.Lambda

class SentencesViewModelInitializer(arity: Int) :
    Lambda<SentencesViewModel>(arity), (CreationExtras) -> SentencesViewModel {
    companion object {
        val INITIALIZER = SentencesViewModelInitializer(1)
    }

    /**
     * The saved-state handle from the creation extras supplies the EXTRA_ keys read in
     * SentencesViewModel. The database comes from the application's provider.
     */
    override fun invoke(p1: CreationExtras): SentencesViewModel {
        val savedStateHandle = p1.createSavedStateHandle()
        return SentencesViewModel(savedStateHandle, DelegatingAdapter(AppProvider.from(p1).database()))
    }
}
