/*
 * Translates recognized text and adds it to the conversation. It raises the loading flag, picks
 * the languages from the active side, and calls the translation repository. It then saves the
 * message in a separate coroutine, appends it to the state's messages with loading cleared, and
 * sends it on the channel after half a second.
 */
package voice.conversation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.ConversationMessage
import model.MessageStatus
import state.SourceSide
import state.TargetSide

suspend fun ConversationViewModel.sendMessage(inputText: String) {
  this.mutableStateFlow.update { it.copy(isLoading = true) }
  // The active side's language code is used as the source language, the other side's as the
  // target.
  val sourceLanguage = this.mutableStateFlow.value.side.languageCode()
  val side = this.mutableStateFlow.value.side
  val targetLanguage = when (side) {
      is TargetSide -> {
          this.mutableStateFlow.value.sourceText
      }
      is SourceSide -> {
          this.mutableStateFlow.value.targetText
      }
      else -> throw NoWhenBranchMatchedException()
  }
  // If translate throws, the function leaves here with isLoading still true and no message
  // appended.
  val translatedText = translationRepository.translate(inputText, sourceLanguage, targetLanguage)
  val createdAt = System.currentTimeMillis()
  
  // fromMe is true only when the active side is SourceSide.
  val message = ConversationMessage(createdAt, inputText, translatedText, sourceLanguage, targetLanguage, MessageStatus.Loading, side is SourceSide, this.conversationId, System.currentTimeMillis(), false)
  // The save runs in its own coroutine, so the state update below does not wait for it or see its
  // failure.
  viewModelScope.launch { saveMessage(message) }
  
  this.mutableStateFlow.update { it.copy(isLoading = false, messages = it.messages + message) }
  // The channel send happens 500 ms after the message appears in the state.
  delay(500L)
  this.channel.send(message)
  
  return 
}
