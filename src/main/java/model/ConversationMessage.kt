/*
 * An immutable record of one conversation line, with read-only aliases so callers can use either
 * set of names. Each alias is a getter over its backing field, so it always matches after copy().
 */
package model

/** One spoken line of a conversation and its translation. */
data class ConversationMessage(
    val id: Long,
    val sourceText: String,
    val translatedText: String,
    val sourceLanguage: String,
    val targetLanguage: String,
    val status: MessageStatus,
    val fromMe: Boolean,
    val conversationId: Long,
    val createdAt: Long,
    val isFavorite: Boolean,
) {
    // The names the bubble list (app.tracklist, as AnnotationEvent) and the conversation screen read.
    val isStation: Boolean get() = fromMe
    val title: String get() = sourceText
    val subtitle: String get() = translatedText
    val start: String get() = sourceLanguage
    val end: String get() = targetLanguage
    val state: MessageStatus get() = status
    /** What is spoken: the translation, in the target language. */
    val text: String get() = translatedText
    /**
     * This goes with text: speech uses the target language's code.
     */
    val languageCode: String get() = targetLanguage
}

/** Loading: just translated; Done: shown; Playing: being spoken. */
enum class MessageStatus { Loading, Done, Playing }
