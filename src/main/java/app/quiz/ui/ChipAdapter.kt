/*
 * Shows WordItem entries as Material chips styled by each word's AnswerState. As a ListAdapter it
 * takes items from submitted lists and diffs them with the shared DIFF_CALLBACK. Each bind picks a
 * background drawable and chip colors from the state's ordinal, then sets the text color and
 * enabled state. It then attaches a ViewActionDispatcher that holds the holder and its owner.
 */
package app.quiz.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.seltavia.aitranslator.R
import app.audio.ui.ItemDiffCallback
import app.binding.ChipBinding
import app.common.ViewActionDispatcher
import app.model.AnswerState
import app.model.WordItem
import app.view.ViewUtils
import com.google.android.material.chip.Chip

class ChipAdapter(
    val onWordClicked: (Any?) -> Any? = UnitConsumer.INT_CONSUMER,
    val isSelectable: Boolean = true,
) : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    val wordClickListener get() = onWordClicked

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.item_chip, parent, false)
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        val chip = rootView as Chip
        val binding = ChipBinding(chip, 0)
        return ChipViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items are typed Any, so any submitted item that is not a WordItem fails here with a
        // ClassCastException.
        val wordItem = getItem(position) as WordItem
        val chipView = (holder as ChipViewHolder).binding.root as Chip
        chipView.setText(wordItem.word)
        val answerState = wordItem.status
        // Only ordinals 0 to 2 are handled; a state with a higher ordinal throws here, before any
        // color is applied.
        val backgroundRes: Int = when (answerState.ordinal) {
            0 -> R.drawable.chip_background
            1 -> R.drawable.chip_background_red
            2 -> R.drawable.chip_background_green
            else -> throw NoWhenBranchMatchedException()
        }
        when (answerState.ordinal) {
            0 -> {
                chipView.setChipStrokeColorResource(R.color.black)
                chipView.setChipBackgroundColorResource(R.color.white)
            }
            1 -> {
                chipView.setChipStrokeColorResource(R.color.red)
                chipView.setChipBackgroundColorResource(R.color.white)
            }
            2 -> {
                chipView.setChipStrokeColor(ColorStateList.valueOf(0))
                chipView.setChipBackgroundColor(ColorStateList.valueOf(-3355444))
            }
        }
        chipView.setTextColor(if (answerState == AnswerState.Correct) -1 else -16777216)
        // Only a Correct word gets the alternate text color and a disabled chip; every other state
        // stays enabled.
        chipView.setEnabled(answerState != AnswerState.Correct)
        chipView.setBackgroundResource(backgroundRes)
        val action = ViewActionDispatcher(6, holder.owner, holder)
        ViewUtils.attach(action, chipView)
    }

    companion object {
        @JvmField
        val DIFF_CALLBACK: ItemDiffCallback = ItemDiffCallback(1)
    }
}
