/*
 * Binds one history list entry to its view, branching on the view type fixed when the holder was
 * created. A conversation row shows a relative or formatted date, the language labels, the source
 * and target text and a selection checkbox. It forwards clicks and long clicks to the adapter's
 * lambdas. A header row shows or collapses its ad frame and, when shown, asks AdManager to load a
 * native ad into it on every bind.
 */
package app.history.conversation

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ads.AdManager
import app.binding.ConversationItemBinding
import app.binding.FramePairBinding
import com.lutech.ads.nativead.TemplateView
import app.language.StringResourceMapper
import util.ViewUtils
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class HistoryViewHolder(val viewType: Int, val adapter: ConversationHistoryAdapter, val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: ListEntry) {
        when (viewType) {
            ITEM_VIEW_TYPE -> {
                // This cast relies on the adapter creating ITEM_VIEW_TYPE holders only for
                // ListItem entries, and a mismatch throws ClassCastException.
                val (conversationHistoryItem, showDate) = item as ListItem
                val (conversation, selectionState) = conversationHistoryItem
                binding as ConversationItemBinding
                // The date header appears only when the entry asks for it and the selection state
                // is Hidden.
                binding.dateTextView.visibility =
                    if (showDate && selectionState is Hidden) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                val context = itemView.context
                val dateText = conversation.createdAt.let {
                    // Counts whole days since creation, truncated, so 30 hours ago gives 1 and 23
                    // hours gives 0. A timestamp more than a day in the future gives a negative
                    // count and falls through to the formatted date.
                    val dateDiff = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - it).toInt()
                    when (dateDiff) {
                        // Counts 0 and 1 use two string resources. Any other count shows day,
                        // short month and year in the device locale.
                        0 -> context.getString(2131887062)
                        1 -> context.getString(2131887072)
                        else -> SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(it)
                    }
                }
                binding.dateTextView.text = dateText
                val sourceLabel = StringResourceMapper.getLabel(conversation.sourceLanguage)
                binding.sourceLabel.setText(sourceLabel)
                val targetLabel = StringResourceMapper.getLabel(conversation.targetLanguage)
                binding.targetLabel.setText(targetLabel)
                binding.sourceText.text = conversation.sourceText
                binding.targetText.text = conversation.targetText
                // INVISIBLE rather than GONE keeps the checkbox's space, so text does not shift
                // when selection mode toggles.
                binding.checkbox.visibility =
                    if (selectionState is Hidden) View.INVISIBLE else View.VISIBLE
                // The checked look is driven by isSelected, and only the Selected state sets it.
                binding.checkbox.isSelected =
                    selectionState == Selected
                // Listeners are replaced on every bind, so a recycled view reports the item it now
                // shows.
                ViewUtils.setOnClick({ adapter.onItemClick(conversationHistoryItem) }, binding.container)
                binding.container.setOnLongClickListener {
                    adapter.onItemLongClick(conversationHistoryItem)
                    // Returning true consumes the long press, so no click follows it.
                    true
                }
            }
            else -> {
                // Takes HeaderItem's first property as the flag for showing the ad.
                val (showAd) = item as HeaderItem
                binding as FramePairBinding
                (binding.frameAD as FrameLayout).visibility = if (showAd) View.VISIBLE else View.GONE
                (binding.frameAD as FrameLayout).updateLayoutParams {
                    // The height is reset together with visibility, so a frame shown again wraps
                    // its content instead of staying at 0.
                    height = if (showAd) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                }
                if (showAd) {
                    Log.d(LOG_TAG, "Reloading Ads")
                    // This runs on each bind of a visible header, so scrolling the header back
                    // into view loads an ad again.
                    AdManager.loadNativeAdWithDefaults(
                        adapter.context,
                        binding.frameNative as TemplateView,
                        2131886811,
                        AdManager.isNativeEnabled
                    )
                }
            }
        }
    }
    companion object {
        /**
         * These values are returned by the adapter's getItemViewType. In bind, anything other than
         * ITEM_VIEW_TYPE is treated as the ad header.
         */
        internal val ITEM_VIEW_TYPE = 1
        internal val AD_VIEW_TYPE = 2
        internal const val LOG_TAG = "ConversationHistoryAdapter"
    }
}
