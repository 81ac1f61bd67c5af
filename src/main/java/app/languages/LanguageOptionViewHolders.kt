package app.languages

import androidx.recyclerview.widget.RecyclerView
import app.databinding.DownloadOptionBinding

/** A row of the full language list. */
class DownloadOptionViewHolder(val adapter: LanguageOptionAdapter, val binding: DownloadOptionBinding) :
    RecyclerView.ViewHolder(binding.root)

/** A row of the recent list, with its selected mark. */
class SelectableOptionViewHolder(val adapter: LanguageOptionAdapter, val binding: DownloadOptionBinding) :
    RecyclerView.ViewHolder(binding.root)
