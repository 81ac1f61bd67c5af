package app.sentences

import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.SentenceApplication
import kotlin.jvm.internal.Lambda

class SentencesViewModelInitializer(arity: Int) :
    Lambda<SentencesViewModel>(arity), (CreationExtras) -> SentencesViewModel {
    companion object {
        val INITIALIZER = SentencesViewModelInitializer(1)
    }

    /**
     * The saved-state handle from the creation extras supplies the EXTRA_ keys read in
     * SentencesViewModel. The sentence store comes from the application.
     */
    override fun invoke(p1: CreationExtras): SentencesViewModel {
        val savedStateHandle = p1.createSavedStateHandle()
        return SentencesViewModel(savedStateHandle, (p1[APPLICATION_KEY] as SentenceApplication).preferences)
    }
}
