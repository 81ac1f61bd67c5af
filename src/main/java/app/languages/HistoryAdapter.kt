/*
 * A list adapter for translation rows. It diffs by id, writes the source and target texts into
 * each row, and attaches three ClickAction handlers, with index 0 for delete, 1 for copy and 2 for
 * play. The onFirstAction to onThirdAction wrappers turn the Any?-returning callbacks into
 * Unit-returning ones.
 */
package app.languages

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHistoryBinding
import app.model.HistoryItem

/** Translation rows (history and favorites): delete, copy and play each row. */
class HistoryAdapter(
    val onDeleteClick: (HistoryItem) -> Any?,
    val onCopyClick: (HistoryItem) -> Any?,
    val onPlayClick: (HistoryItem) -> Any?,
) : ListAdapter<HistoryItem, HistoryAdapter.ViewHolder>(DIFF) {
    // The names ClickAction calls them by.
    val onFirstAction: (HistoryItem) -> Unit get() = { onDeleteClick(it) }
    /**
     * Each of these getters builds a new lambda every time it is read.
     */
    val onSecondAction: (HistoryItem) -> Unit get() = { onCopyClick(it) }
    val onThirdAction: (HistoryItem) -> Unit get() = { onPlayClick(it) }

    class ViewHolder(val binding: ItemHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvHistorySource.text = item.sourceText
        holder.binding.tvHistoryTarget.text = item.targetText
        /**
         * Listeners are replaced on every bind, so a recycled holder's buttons always act on the
         * item it shows now.
         */
        holder.binding.ivHistoryDelete.setOnClickListener(ClickAction(this, item, 0)::invoke)
        holder.binding.ivHistoryCopy.setOnClickListener(ClickAction(this, item, 1)::invoke)
        holder.binding.ivHistoryPlay.setOnClickListener(ClickAction(this, item, 2)::invoke)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<HistoryItem>() {
            // Rows with the same id are the same translation; when any other field changes, the
            // row is only rebound.
            override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem) = oldItem == newItem
        }
    }
}
