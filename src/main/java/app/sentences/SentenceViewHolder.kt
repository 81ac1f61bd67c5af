/*
 * A sentence row holding its collection-item binding and its SentenceAdapter.
 */
package app.sentences

import androidx.recyclerview.widget.RecyclerView
import app.binding.CollectionItemBinding

class SentenceViewHolder(val adapter: SentenceAdapter, val binding: CollectionItemBinding) : RecyclerView.ViewHolder(binding.root)
