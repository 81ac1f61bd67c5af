/*
 * Shows sentence items as RecyclerView rows. Each row shows the source and target text and colours
 * the source text by the ordinal of the item's type. A click on the row root goes through a
 * ViewActionDispatcher that carries this adapter and the item. List updates are diffed with the
 * shared callback in the companion object.
 */
package app.sentences

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.audio.ui.ItemDiffCallback
import app.common.ViewActionDispatcher
import app.model.SentenceItem
import util.ViewUtils
import app.binding.CollectionItemBinding

class SentenceAdapter(
    val onItemClick: (SentenceItem) -> Any?
) : ListAdapter<SentenceItem, SentenceViewHolder>(DIFF_CALLBACK) {

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches the view to the
     * parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SentenceViewHolder {
        return SentenceViewHolder(
            this,
            CollectionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: SentenceViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.tvOriginal.text = item.sourceText
        holder.binding.tvTranslation.text = item.targetText
        // Text colour is chosen by the position of the sentence type in its enum
        holder.binding.tvOriginal.setTextColor(when (item.type.ordinal) {
            1 -> Color.GREEN
            3 -> Color.RED
            else -> Color.BLUE
        })
        ViewUtils.setOnClick(ViewActionDispatcher(9, holder.adapter, item), holder.binding.root)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        val DIFF_CALLBACK = ItemDiffCallback(2) as DiffUtil.ItemCallback<SentenceItem>
    }
}
