/*
 * Routes the fragment's clicks and flow emissions through one function type, with kind picking the
 * branch. Kinds 0 and 1 are click handlers that open the download-model screen for the source or
 * the target language through startActivityWithAd. Kind 2 renders each VoiceConversationState,
 * kind 3 plays a message the view model emits, and any other kind reacts to text-to-speech state.
 * Every branch casts value to the type its kind expects, so a mismatched pairing fails with
 * ClassCastException.
 */
package voice.conversation

import ads.startActivityWithAd
import android.view.View
import com.seltavia.aitranslator.ui.features.download_model.DownloadModelActivity
import model.ConversationMessage
import app.speech.SpeechDone
import app.speech.SpeechIdle
import app.speech.SpeechSpeaking
import app.speech.SpeechStarted
import app.speech.SpeechState
import state.VoiceConversationState

/** Clicks and flow updates of the fragment; [kind] selects which one is handled. */
internal class ConversationFragmentLambda(
    private val kind: Int,
    private val owner: VoiceConversationFragment
) : (Any?) -> Unit {
  override operator fun invoke(value: Any?) {
    when (kind) {
        0 -> {
            value as View
            owner.homeActivity.startActivityWithAd(DownloadModelActivity.newSourceLanguageIntent(owner.requireContext(), false))
        }
        1 -> {
            value as View
            owner.homeActivity.startActivityWithAd(DownloadModelActivity.newTargetLanguageIntent(owner.requireContext(), false))
        }
        2 -> {
            val it = value as VoiceConversationState
            // The list and the empty view are always shown one at a time.
            owner.binding.loadingView.visibility = if (it.isLoading) View.VISIBLE else View.GONE
            val messages = it.messages
            val hasMessages = messages.isNotEmpty()
            owner.binding.recyclerView.visibility = if (hasMessages) View.VISIBLE else View.GONE
            owner.binding.emptyView.visibility = if (hasMessages) View.GONE else View.VISIBLE
            // The count is read before submitList so that growth can be detected. For example, 3
            // items before and 4 after scrolls to position 3, the newest message, while an
            // unchanged or shorter list keeps the scroll position.
            val oldSize = owner.conversationAdapter.itemCount
            owner.conversationAdapter.submitList(messages)
            val newSize = messages.size
            if (newSize > oldSize) {
                owner.binding.recyclerView.scrollToPosition(newSize - 1)
            }
        }
        3 -> {
            val it = value as ConversationMessage
            owner.onPlayMessage(it)
        }
        else -> {
            // Only SpeechIdle has an effect: it tells the view model to stop listening. The
            // started, speaking and done states are matched but ignored.
            when (value as SpeechState) {
                SpeechIdle -> {
                    owner.viewModel.stopListening()
                }
                SpeechStarted, SpeechSpeaking -> {
                }
                SpeechDone -> {
                }
            }
        }
    }
    return
  }
}
