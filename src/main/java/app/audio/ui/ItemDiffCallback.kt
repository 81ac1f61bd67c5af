/*
 * Tells a RecyclerView differ whether two entries are the same item and whether their contents
 * match, for one item class picked by the constructor's type code. Both methods branch on the same
 * code, cast both arguments to that class and compare them. Codes 0 to 9 map to fixed classes, and
 * any other code falls through to AnnotationEvent. An entry of another class makes the cast throw.
 */
package app.audio.ui

import androidx.recyclerview.widget.DiffUtil
import conversation.ConversationItem
import app.model.AnnotationEvent
import app.model.BelmeRenItem
import app.model.FeedbackPicture
import app.model.HistoryItem
import app.model.SentenceItem
import app.model.SoundItem
import app.model.TitledItem
import app.model.TitledTimedItem
import app.model.WordItem

// type selects which item class the callback compares
class ItemDiffCallback(val type: Int) : DiffUtil.ItemCallback<Any>() {
    /**
     * Uses each class's own equals for full equality. The differ asks this only for pairs that
     * areItemsTheSame already matched.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> (oldItem as TitledItem) == (newItem as TitledItem)
            1 -> (oldItem as WordItem) == (newItem as WordItem)
            2 -> (oldItem as SentenceItem) == (newItem as SentenceItem)
            3 -> (oldItem as BelmeRenItem) == (newItem as BelmeRenItem)
            4 -> (oldItem as SoundItem) == (newItem as SoundItem)
            5 -> (oldItem as ConversationItem) == (newItem as ConversationItem)
            6 -> (oldItem as TitledTimedItem) == (newItem as TitledTimedItem)
            7 -> (oldItem as AudioItem) == (newItem as AudioItem)
            8 -> (oldItem as FeedbackPicture) == (newItem as FeedbackPicture)
            9 -> (oldItem as HistoryItem) == (newItem as HistoryItem)
            else -> (oldItem as AnnotationEvent) == (newItem as AnnotationEvent)
        }
    }

    /**
     * Compares a per-class identity key, mostly an id property. WordItem is keyed by its word,
     * SoundItem by its title, FeedbackPicture by its uri and ConversationItem by the result of
     * id(), so two words with equal text count as one item.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when (type) {
            0 -> (oldItem as TitledItem).id == (newItem as TitledItem).id
            1 -> (oldItem as WordItem).word == (newItem as WordItem).word
            2 -> (oldItem as SentenceItem).id == (newItem as SentenceItem).id
            3 -> (oldItem as BelmeRenItem).id == (newItem as BelmeRenItem).id
            4 -> (oldItem as SoundItem).title == (newItem as SoundItem).title
            5 -> (oldItem as ConversationItem).id() == (newItem as ConversationItem).id()
            6 -> (oldItem as TitledTimedItem).id == (newItem as TitledTimedItem).id
            7 -> (oldItem as AudioItem).id == (newItem as AudioItem).id
            8 -> (oldItem as FeedbackPicture).uri == (newItem as FeedbackPicture).uri
            9 -> (oldItem as HistoryItem).id == (newItem as HistoryItem).id
            else -> (oldItem as AnnotationEvent).id == (newItem as AnnotationEvent).id
        }
    }
}
