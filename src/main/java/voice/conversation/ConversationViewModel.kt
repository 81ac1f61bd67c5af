/*
 * Holds the state of one voice conversation in a StateFlow the screen observes: the two chosen
 * languages, which side is speaking, and the message list with each message's status. When opened
 * with a conversation id, it loads that conversation's saved messages once; otherwise the id is
 * the creation time. Side changes re-read the languages from AppUtils. The playing mark moves by
 * rewriting every message's status. A buffered channel carries new messages to the single
 * collector that speaks them.
 */
package voice.conversation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.audios.model.ConversationStateValue
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.ConversationMessage
import model.MessageStatus
import repository.RepositoryHolder
import state.VoiceConversationState
import translation.TranslationService
import util.AppUtils

/** The two-sided conversation: each side's speech translated (sendMessage), listed, saved and spoken. */
open class ConversationViewModel(
    val translationRepository: TranslationService,
    val repositoryHolder: RepositoryHolder,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /** The id this conversation's messages are saved under. */
    val conversationId: Long = savedStateHandle.get<Long>("EXTRA_CONVERSATION_ID") ?: System.currentTimeMillis()

    /**
     * The languages are read once here. Later changes in AppUtils reach the state only through
     * setSourceSide.
     */
    val mutableStateFlow = MutableStateFlow(VoiceConversationState(AppUtils.getSourceLanguage(), AppUtils.getTargetLanguage()))
    val stateFlow: StateFlow<VoiceConversationState> = mutableStateFlow.asStateFlow()

    /** A new message, sent once it is listed, to be spoken. */
    val channel = Channel<ConversationMessage>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each message to exactly one collector, so two collectors would split the
     * messages between them.
     */
    val messageFlow = channel.receiveAsFlow()

    /**
     * Only a conversation opened with the extra loads rows. A new conversation has a fresh
     * timestamp id with nothing saved under it.
     */
    init {
        // A conversation opened from the history shows its saved messages.
        if (savedStateHandle.contains("EXTRA_CONVERSATION_ID")) viewModelScope.launch {
            // Saved rows come back as Done, because nothing is playing when the conversation is
            // loaded.
            val saved = repositoryHolder.database.getByConversationId(conversationId).map {
                ConversationMessage(it.id, it.sourceText, it.targetText, it.sourceLanguage, it.targetLanguage,
                    MessageStatus.Done, it.fromMe, it.conversationId, it.createdAt, it.isFavorite)
            }
            // The loaded list replaces messages rather than being added to them.
            mutableStateFlow.update { it.copy(messages = saved) }
        }
    }

    /** The side about to speak, with the languages chosen now. */
    fun setSourceSide(side: ConversationStateValue) {
        mutableStateFlow.update {
            it.copy(side = side, sourceText = AppUtils.getSourceLanguage(), targetText = AppUtils.getTargetLanguage())
        }
    }

    /** The message being spoken is marked playing. */
    fun addMessage(message: ConversationMessage) = markPlaying(message.id)

    /** Speech ended: no message is playing. */
    fun stopListening() = markPlaying(null)

    private fun markPlaying(id: Long?) {
        mutableStateFlow.update { state ->
            state.copy(messages = state.messages.map {
                // Every message is rewritten. For example, ids 1, 2 and 3 with id 2 give Done,
                // Playing, Done, and a null id gives all Done. Any status other than these two is
                // overwritten.
                it.copy(status = if (it.id == id) MessageStatus.Playing else MessageStatus.Done)
            })
        }
    }

    companion object {
        val INITIAL: ViewModelProvider.Factory = viewModelFactory {
            initializer { ViewModelInitializer.INITIALIZER(this) as ConversationViewModel }
        }
    }
}
