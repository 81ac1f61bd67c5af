/*
 * Immutable record of one translated conversation message; fromMe marks the side, and
 * conversationId groups messages.
 */
package app.translation.entity

data class ConversationHistoryEntity(
    val id: Long,
    val sourceText: String,
    val targetText: String,
    val sourceLanguage: String,
    val targetLanguage: String,
    val conversationId: Long,
    val fromMe: Boolean,
    val createdAt: Long,
    val isFavorite: Boolean
)
