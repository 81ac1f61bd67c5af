/*
 * Subclass of the voice conversation view model that exposes the names the screen calls: messages
 * and events as flows, plus setters for the speaking side and the playing message. FACTORY builds
 * it from the application's HTTP client, the conversation history DAO and the saved state from the
 * creation extras.
 */
package viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import app.audios.model.HttpTranslationService
import app.di.AppExtras
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.flow.map
import language.Language
import model.ConversationMessage
import repository.RepositoryHolder
import state.SourceSide
import state.TargetSide
import translation.TranslationService

/** The conversation screen's view model: the fragment's, as the activity names its members. */
class ConversationViewModel(
    translationRepository: TranslationService,
    repositoryHolder: RepositoryHolder,
    savedStateHandle: SavedStateHandle,
) : voice.conversation.ConversationViewModel(translationRepository, repositoryHolder, savedStateHandle) {
    val messages = stateFlow.map { it.messages }
    val events = messageFlow

    /**
     * A language marked as source selects SourceSide and any other selects TargetSide. The parent
     * setter also re-reads both chosen languages.
     */
    fun setRecordingLanguage(language: Language) = setSourceSide(if (language.isSource) SourceSide else TargetSide)

    /**
     * A null message clears the playing mark on every message. A non-null message marks only
     * itself as playing.
     */
    fun setPlayingMessage(message: ConversationMessage?) = if (message == null) stopListening() else addMessage(message)

    companion object {
        val FACTORY: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                ConversationViewModel(
                    HttpTranslationService(AppExtras.application(this).networkModule.client),
                    RepositoryHolder(AppExtras.database(this).conversationHistoryDao()),
                    createSavedStateHandle())
            }
        }
    }
}
