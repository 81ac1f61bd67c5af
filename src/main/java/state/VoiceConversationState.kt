/*
 * State for the voice conversation screen. The two side objects read their language code from
 * AppUtils on every call, so they follow preference changes without the state being rebuilt. As
 * objects, the sides compare by identity, so side == SourceSide tells which side is speaking.
 */
package state

import app.audios.model.ConversationStateValue
import model.ConversationMessage
import util.AppUtils

/** The speaker on the source-language side ("me"). */
object SourceSide : ConversationStateValue {
    override fun languageCode(): String = AppUtils.getSourceLanguage()
}

/** The speaker on the target-language side ("other"). */
object TargetSide : ConversationStateValue {
    override fun languageCode(): String = AppUtils.getTargetLanguage()
}

/** The conversation screen: the messages, the side speaking, and the two language codes. */
data class VoiceConversationState(
    val sourceText: String,
    val targetText: String,
    val side: ConversationStateValue = SourceSide,
    val messages: List<ConversationMessage> = emptyList(),
    val isLoading: Boolean = false,
)
