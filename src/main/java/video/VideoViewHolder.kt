package video

import androidx.recyclerview.widget.RecyclerView
import app.audio.ui.MediaAdapter
import app.binding.ItemVideoBinding

/** A video cell of [MediaAdapter]. */
class VideoViewHolder(val adapter: MediaAdapter, val binding: ItemVideoBinding) : RecyclerView.ViewHolder(binding.root)
