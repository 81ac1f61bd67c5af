/*
 * Holds the pieces the feedback screen's lists share: a factory that ties the topic adapter to the
 * activity's Send state, the two view holders, and the diff rules for topics.
 */
package app.languages

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.FeedbackTopicBinding
import app.binding.ImagePreviewBinding
import app.model.LanguageOption
import com.seltavia.aitranslator.ui.features.feedback.FeedbackActivity

/** The feedback topics list: ticking a topic updates the Send button. */
fun FeedbackAdapter(activity: FeedbackActivity) = FeedbackTopicAdapter { activity.updateSendState() }

/** A picked image shown under the feedback text. */
data class ImagePreviewItem(val uri: String, val displayName: String)

/**
 * Keeps its adapter so that a click handler can reach the adapter's callback through the holder.
 */
class FeedbackTopicViewHolder(val adapter: FeedbackTopicAdapter, val binding: FeedbackTopicBinding) :
    RecyclerView.ViewHolder(binding.root)

class ImagePreviewViewHolder(val adapter: ImagePreviewAdapter, val binding: ImagePreviewBinding) :
    RecyclerView.ViewHolder(binding.root)

/** Topics are told apart by their label; the checked state changes in place. */
object LanguageOptionDiff : DiffUtil.ItemCallback<LanguageOption>() {
    override fun areItemsTheSame(oldItem: LanguageOption, newItem: LanguageOption) = oldItem.resId == newItem.resId

    /**
     * Compares with equals, so what counts as changed content depends on how LanguageOption
     * defines equality.
     */
    override fun areContentsTheSame(oldItem: LanguageOption, newItem: LanguageOption) = oldItem == newItem
}
