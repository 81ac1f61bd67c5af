package app.quiz

import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.SentenceApplication

object ViewModelInitializer : (CreationExtras) -> QuizViewModel {
    override fun invoke(extras: CreationExtras): QuizViewModel {
        // The saved state carries the screen's extras; the stores come from the application.
        val application = extras[APPLICATION_KEY] as SentenceApplication
        return QuizViewModel(extras.createSavedStateHandle(), application.preferences, application.database, WordTranslator())
    }
}
