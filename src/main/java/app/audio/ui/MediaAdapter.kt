/*
 * Shows media rows in a RecyclerView, taking them from an AsyncListDiffer rather than the items
 * field. Counting, view creation and binding all read differ.currentList. Every row uses view code
 * 0, and the adapter's viewType picks the holder class. The binders mark the row whose layout
 * position equals selectedPosition, fill texts and thumbnails, and send clicks to a
 * ViewActionDispatcher with the adapter and holder.
 */
package app.audio.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.ItemAudioBinding
import app.binding.ItemVideoBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import app.common.ViewActionDispatcher
import app.model.TitledItem
import app.model.TitledTimedItem
import app.translator.ProgressBarHider
import util.convertTime
import video.VideoViewHolder
import view.setClickListener

/**
 * With viewType 0, TitledItem rows are bound into AudioItemViewHolder. Any other value binds
 * TitledTimedItem rows into VideoViewHolder.
 */
class MediaAdapter(val context: Context, val viewType: Int) :
    RecyclerView.Adapter<ViewHolder>() {

    val items: List<Nothing> = emptyList()
    /**
     * Index of the row to mark; -1 matches no layout position, so no row shows ivSelect until this
     * is changed.
     */
    var selectedPosition = -1
    /**
     * Diff type 6 compares TitledTimedItem by id and is chosen only when viewType is 1. Every
     * other viewType gets type 0, which compares TitledItem by id.
     */
    val differ = AsyncListDiffer(this, ItemDiffCallback(if (viewType == 1) 6 else 0))

    init {
        setHasStableIds(false)
    }

    /**
     * Both branches give the differ's current list size, so the count changes only when a
     * submitted list has been applied.
     */
    override fun getItemCount(): Int = when (viewType) {
            0 -> differ.currentList.size
            else -> differ.currentList.size
        }

    override fun getItemId(position: Int): Long {
        return when (viewType) {
            0 -> items[position]
            else -> items[position]
        }
    }

    /**
     * Returns 0 for every viewType, the only code onCreateViewHolder accepts.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            0 -> 0
            else -> 0
        }
    }

    /**
     * The adapter's viewType picks the holder class, and viewCode must be 0. Each holder keeps
     * this adapter, which the binders read back for selection and context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewCode: Int): ViewHolder {
        return when (viewType) {
            0 -> when (viewCode) {
                0 -> AudioItemViewHolder(this, ItemAudioBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                else -> throw IllegalArgumentException("Invalid view type")
            }
            else -> when (viewCode) {
                0 -> VideoViewHolder(this, ItemVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
                else -> throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    /**
     * Casts the row to the class that the viewType implies. A row of another class makes the cast
     * throw.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val item = differ.currentList[position] as TitledItem
                bindItem(holder, item)
            }
            else -> {
                val item = differ.currentList[position] as TitledTimedItem
                bindTimedItem(holder, item)
            }
        }
    }

    private fun bindTimedItem(holder: ViewHolder, item: TitledTimedItem) {
        when (holder) {
            is VideoViewHolder -> {
                holder.binding.apply {
                    val adapter = holder.adapter
                    // Video rows mark both the card and the check icon, while audio rows only show
                    // or hide the icon.
                    cvItem.isSelected = (adapter.selectedPosition == holder.layoutPosition)
                    ivSelect.visibility = if (adapter.selectedPosition == holder.layoutPosition) View.VISIBLE else View.GONE
                    val itemContext = adapter.context
                    val url = item.data
                    // thumbnail request with a transformation
                    Glide.with(itemContext).load(url).transform(CenterCrop()).into(ivThumb)
                    // second request that reports to the progress bar
                    Glide.with(itemContext).load(url)
                        .placeholder(2131034313).centerCrop().listener(ProgressBarHider(progressBar)).into(ivThumb)
                    tvDate.text = item.updatedAt.convertTime()
                    // Video cards pass code 20 to the dispatcher, and audio rows pass code 1.
                    setClickListener(ViewActionDispatcher(20, adapter, holder), cvItem)
                }
            }
        }
    }

    private fun bindItem(holder: ViewHolder, item: TitledItem) {
        when (holder) {
            is AudioItemViewHolder -> {
                holder.binding.apply {
                    val adapter = holder.adapter
                    ivSelect.visibility = if (adapter.selectedPosition == holder.layoutPosition) View.VISIBLE else View.GONE
                    tvTitle.text = item.title
                    // Audio rows show the creation time, while video rows show the update time.
                    tvDate.text = item.createdAt.convertTime()
                    setClickListener(
                        ViewActionDispatcher(1, adapter, holder), clItemAudio
                    )
                }
            }
        }
    }

}
