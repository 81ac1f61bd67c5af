/*
 * Contract for one side of a conversation, giving its language code.
 */
package app.audios.model

/** A side of the conversation: who is speaking, in which language. */
interface ConversationStateValue {
    fun languageCode(): String
}
