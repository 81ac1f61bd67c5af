/*
 * Feeds a RecyclerView from a list of ListEntry values. Each ListItem becomes a conversation row
 * and each HeaderItem becomes a native ad frame. getItemViewType picks the row type from the
 * entry's class, and onCreateViewHolder inflates the matching binding. onBindViewHolder then hands
 * the entry to HistoryViewHolder, which reads this adapter's context and click lambdas.
 */
package app.history.conversation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.audio.ui.ItemDiffCallback
import app.binding.ConversationItemBinding
import app.binding.FramePairBinding
import com.seltavia.aitranslator.R

/**
 * Adapter hiển thị lịch sử hội thoại trên RecyclerView.
 */
class ConversationHistoryAdapter(
    val context: Context,
    internal val onItemClick: (ConversationHistoryItem) -> Any?,
    internal val onItemLongClick: (ConversationHistoryItem) -> Any?,
) : ListAdapter<ListEntry, RecyclerView.ViewHolder>(ItemDiffCallback(5) as DiffUtil.ItemCallback<ListEntry>) {
    // Trả về kiểu item của view, dựa vào vị trí hiện tại.
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ListItem -> HistoryViewHolder.ITEM_VIEW_TYPE
        is HeaderItem -> HistoryViewHolder.AD_VIEW_TYPE
        else -> throw NoWhenBranchMatchedException()
    }
    // Bind dữ liệu vào binding.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem reads the list last passed to submitList, so the position must be valid for that
        // list.
        val listItem = getItem(position)
        (holder as HistoryViewHolder).bind(item = listItem)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType, so any value other than the two holder constants
        // throws.
        val binding = when (viewType) {
            HistoryViewHolder.ITEM_VIEW_TYPE -> ConversationItemBinding.inflate(inflater, parent, false)
            HistoryViewHolder.AD_VIEW_TYPE -> inflater.inflate(R.layout.item_history_ad, parent, false).let {
                // The inflated root fills the first two binding slots, and frameNative is looked
                // up inside it, so the ad layout must contain that id.
                FramePairBinding(it as ViewGroup, it, it.findViewById(R.id.frameNative), 1)
            }
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
        // viewType is stored in the holder because bind branches on it, and the adapter reference
        // gives the holder the click lambdas and context.
        return HistoryViewHolder(viewType, this, binding)
    }
}
