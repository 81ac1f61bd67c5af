package app.audio.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemAudioBinding

/** An audio row of [MediaAdapter]. */
class AudioItemViewHolder(val adapter: MediaAdapter, val binding: ItemAudioBinding) : RecyclerView.ViewHolder(binding.root)
