/*
 * Persists a conversation message by copying its fields into a ConversationHistoryEntity and
 * saving it through the repository holder's database.
 */
package voice.conversation

import app.translation.entity.ConversationHistoryEntity
import model.ConversationMessage

suspend fun ConversationViewModel.saveMessage(message: ConversationMessage) {
  // The arguments are positional, so their order must match the ConversationHistoryEntity
  // constructor.
  this.repositoryHolder.database.save(ConversationHistoryEntity(message.id, message.sourceText, message.translatedText, message.sourceLanguage, message.targetLanguage, message.conversationId, message.fromMe, message.createdAt, message.isFavorite))
  return 
}
