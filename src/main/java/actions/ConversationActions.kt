/*
 * Two function objects send the conversation screen's events to ConversationActivity, and a kind
 * fixed at construction picks the action. ActivityClickListener serves both click handlers and
 * flow collectors, so its argument is untyped and is cast for each kind. BindingClickListener
 * ignores the clicked view and starts recording with a Language built from the stored source or
 * target setting.
 */
package actions

import android.view.View
import app.ads.startActivityWithAd
import app.speech.SpeechIdle
import com.seltavia.aitranslator.ui.features.conversation.activity.ConversationActivity
import com.seltavia.aitranslator.ui.features.download_model.DownloadModelActivity
import databinding.ConversationBinding
import language.Language
import model.ConversationMessage
import util.AppUtils

/** The conversation screen's clicks and flow updates, by kind. */
class ActivityClickListener(private val activity: ConversationActivity, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // Kinds 0 to 2 ignore value. Kinds 3 and 4 cast it, so a value of the wrong type throws
        // ClassCastException.
        when (kind) {
            0 -> activity.finish()
            // The "target" label shows the source language (see ConversationActivity.onCreate).
            1 -> activity.startActivityWithAd(DownloadModelActivity.createSourceModelIntent(activity), false)
            2 -> activity.startActivityWithAd(DownloadModelActivity.createTargetModelIntent(activity), false)
            3 -> {
                val messages = value as List<ConversationMessage>
                val oldSize = activity.conversationAdapter.itemCount
                activity.conversationAdapter.submitList(messages)
                // The list scrolls only when it grew, so a deletion or edit keeps the user's
                // position. For example, 4 items becoming 5 scrolls to index 4.
                if (messages.size > oldSize) activity.binding.conversationRecyclerView.scrollToPosition(messages.size - 1)
            }
            4 -> activity.onPlayMessage(value as ConversationMessage)
            else -> if (value == SpeechIdle) activity.viewModel.setPlayingMessage(null)
        }
    }
}

/** The microphones: kind 0 listens in the source language ("me"), any other kind in the target language. */
class BindingClickListener(
    private val binding: ConversationBinding,
    private val activity: ConversationActivity,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The boolean marks the side. It is true with the source language and false with the
        // target language.
        activity.startRecording(if (kind == 0) Language(AppUtils.getSourceLanguage(), true) else Language(AppUtils.getTargetLanguage(), false))
    }
}
