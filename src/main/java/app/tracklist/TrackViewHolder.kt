/*
 * Fills one track row from an AnnotationEvent: the optional header with its subtitle, two labels,
 * and an icon area whose look follows the item's state. Both kind branches show either a still
 * icon or a pulsing view and install a click handler that reports the item to the adapter.
 */
package app.tracklist

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.seltavia.aitranslator.R
import app.binding.ItemTrackBinding
import app.model.AnnotationEvent
import app.util.ViewUtils
import app.view.ViewUtils as VisibilityUtils

class TrackViewHolder(
    val adapter: TrackAdapter,
    val binding: ItemTrackBinding,
    // 1 for rows inflated from item_station, 0 for rows inflated from item_song
    val kind: Int = 1
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: AnnotationEvent) {
        // Visibility is set both ways on every bind because holders are recycled between items.
        binding.headerView.visibility = if (adapter.showHeader) View.VISIBLE else View.GONE

        // When the header is hidden, labelOne is not updated and may keep an earlier item's text,
        // which stays unseen.
        if (adapter.showHeader) {
            val context = itemView.context
            val subtitleText = adapter.buildSubtitle(context, item)
            binding.labelOne.text = subtitleText
        }
        binding.labelTwo.text = item.title
        binding.labelThree.text = item.subtitle

        val subjectImage: ImageView
        val musicUnlikeAnimated: View

        // The two branches differ only in the kind given to ClickHandler and in the order of the
        // show, hide and pulse calls.
        if (kind == 0) {
            subjectImage = binding.icVolume
            // A new ClickHandler is made on each bind, so a click reports the item bound now and
            // not an earlier one.
            ViewUtils.setOnClick(ClickHandler(adapter, item, 0), subjectImage)
            musicUnlikeAnimated = binding.icVolumeAnimating
            // The ordinal follows the state enum's declaration order: 0 shows the portrait icon, 1
            // shows the album icon and 2 shows the pulsing view. Any other ordinal leaves the
            // views as the last binding left them.
            when (item.state.ordinal) {
                0 -> {
                    subjectImage.setImageResource(R.drawable.portrait)
                    VisibilityUtils.show(subjectImage)
                    VisibilityUtils.hide(musicUnlikeAnimated)
                    // Each still state also stops the pulse, because otherwise a row recycled from
                    // state 2 would keep animating while hidden.
                    adapter.stopPulse(musicUnlikeAnimated)
                }
                1 -> {
                    VisibilityUtils.show(subjectImage)
                    VisibilityUtils.hide(musicUnlikeAnimated)
                    adapter.stopPulse(musicUnlikeAnimated)
                    subjectImage.setImageResource(R.drawable.album)
                }
                2 -> {
                    VisibilityUtils.show(musicUnlikeAnimated)
                    adapter.animatePulse(musicUnlikeAnimated)
                    VisibilityUtils.hide(subjectImage)
                }

                else -> {}
            }
        } else {
            subjectImage = binding.icVolume
            ViewUtils.setOnClick(ClickHandler(adapter, item, 1), subjectImage)
            musicUnlikeAnimated = binding.icVolumeAnimating
            when (item.state.ordinal) {
                0 -> {
                    subjectImage.setImageResource(R.drawable.portrait)
                    VisibilityUtils.show(subjectImage)
                    adapter.stopPulse(musicUnlikeAnimated)
                    VisibilityUtils.hide(musicUnlikeAnimated)
                }
                1 -> {
                    VisibilityUtils.show(subjectImage)
                    VisibilityUtils.hide(musicUnlikeAnimated)
                    adapter.stopPulse(musicUnlikeAnimated)
                    subjectImage.setImageResource(R.drawable.album)
                }
                2 -> {
                    adapter.animatePulse(musicUnlikeAnimated)
                    VisibilityUtils.show(musicUnlikeAnimated)
                    VisibilityUtils.hide(subjectImage)
                }

                else -> {}
            }
        }
    }
}
