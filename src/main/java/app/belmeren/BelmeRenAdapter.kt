/*
 * Shows a list of SoundItem rows in a RecyclerView, with AsyncListDiffer computing the changes
 * between submitted lists off the main thread.
 */
package app.belmeren

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.audio.ui.ItemDiffCallback
import app.binding.ItemPetSoundBinding
import app.common.ViewActionDispatcher
import app.model.BelmeRenItem
import app.model.SoundItem

/** Grid of sounds (sound board) or body-language entries; a tap hands the item to [callback]. */
class BelmeRenAdapter(val context: Context, val callback: (SoundItem) -> Unit) :
    RecyclerView.Adapter<BelmeRenAdapter.Holder>() {

    val differ = AsyncListDiffer(this, ItemDiffCallback(4))

    class Holder(val binding: ItemPetSoundBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The count comes from the differ's current list, so callers must submit lists through
     * differ.submitList rather than changing items directly.
     */
    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemPetSoundBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Every submitted item must be a SoundItem, or this cast throws.
        val item = differ.currentList[position] as SoundItem
        holder.binding.tvTitle.text = context.getString(item.title)
        // BelmeRenItem rows show their image, while plain SoundItem rows hide the image view
        // entirely.
        if (item is BelmeRenItem) {
            holder.binding.ivImage.setImageResource(item.image)
            // The listener captures the item bound at this moment, and a recycled holder gets a
            // fresh listener on every bind.
            holder.binding.root.setOnClickListener { ViewActionDispatcher(13, this, item)(it) }
        } else {
            holder.binding.ivImage.visibility = View.GONE
            holder.binding.root.setOnClickListener { ViewActionDispatcher(14, this, item)(it) }
        }
    }
}
