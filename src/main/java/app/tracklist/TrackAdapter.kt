/*
 * Adapts a list of AnnotationEvent items for a RecyclerView, giving station items one layout and
 * all other items a song layout. onCreateViewHolder inflates the layout, and bindRow resolves its
 * child views into an ItemTrackBinding. onBindViewHolder then hands the item to a TrackViewHolder,
 * which calls back into this adapter for showHeader, buildSubtitle, onItemClick and the pulse
 * helpers. Each pulse lives in its view's tag, so animatePulse and stopPulse must act on the same
 * view.
 */
package app.tracklist

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import com.seltavia.aitranslator.R
import app.audio.ui.ItemDiffCallback
import app.model.AnnotationEvent
import app.binding.ItemTrackBinding
import app.util.MiscUtils
import app.util.StringBuilderUtils
import app.language.StringResourceMapper

class TrackAdapter(
    val onItemClick: (AnnotationEvent) -> Unit,
    val showHeader: Boolean,

) : ListAdapter<AnnotationEvent, RecyclerView.ViewHolder>(ItemDiffCallback(10) as DiffUtil.ItemCallback<AnnotationEvent>) {

    /**
     * This is set in init, before any RecyclerView observer is attached, because the call is
     * rejected once observers exist.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * Stable ids need each item's id to be unique in the list, or two items would be treated as
     * one row.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    /**
     * Station items get type 1 and all others get type 2, and onCreateViewHolder accepts only
     * these two values.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isStation) 1 else 2
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Station rows keep the holder's default kind of 1 and use binding variant 0.
            1 -> TrackViewHolder(
                this,
                bindRow(
                    inflater.inflate(
                        R.layout.item_station,
                        parent,
                        false
                    ),
                    0
                )
            )

            // Song rows pass kind 0 and binding variant 1, so the holder takes its song branch.
            2 -> TrackViewHolder(
                this,
                bindRow(
                    inflater.inflate(
                        R.layout.item_song,
                        parent,
                        false
                    ),
                    1
                ),
                kind = 0
            )

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    // Looks up the row's child views in order and fails on the first one that is missing.
    private fun bindRow(view: View, variant: Int): ItemTrackBinding {
        // The message names the id's resource entry, and getResourceName itself throws if the id
        // is unknown to the resources.
        fun missing(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val childView = MiscUtils.findViewInChildren(view, 2131296542)
            ?: throw missing(2131296542)
        val headerView = MiscUtils.findViewInChildren(view, 2131296645) as ConstraintLayout?
            ?: throw missing(2131296645)
        val icVolume = MiscUtils.findViewInChildren(view, 2131296661) as ImageView?
            ?: throw missing(2131296661)
        val icVolumeAnimating = MiscUtils.findViewInChildren(view, 2131296662) as ImageView?
            ?: throw missing(2131296662)
        val labelOne = MiscUtils.findViewInChildren(view, 2131296785) as TextView?
            ?: throw missing(2131296785)
        val labelTwo = MiscUtils.findViewInChildren(view, 2131297322) as TextView?
            ?: throw missing(2131297322)
        val labelThree = MiscUtils.findViewInChildren(view, 2131297323) as TextView?
            ?: throw missing(2131297323)
        // The root is cast to LinearLayout, so a layout with a different root type fails here with
        // a ClassCastException.
        return ItemTrackBinding(
            view as LinearLayout,
            childView,
            headerView,
            icVolume,
            icVolumeAnimating,
            labelOne,
            labelTwo,
            labelThree,
            variant
        )
    }

    /**
     * This cast holds because onCreateViewHolder only ever returns a TrackViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as TrackViewHolder).bind(item)
    }

    /**
     * Pulses the view forever on both axes. Each 700 ms cycle scales linearly from 1 to 1.05 at
     * 350 ms, then back to 1. The pulse is kept in the view's tag, so stopPulse can end it.
     */
    fun animatePulse(view: View) {
        // Any pulse left in the tag is cancelled first, because otherwise a recycled view rebound
        // to state 2 would run two sets, and the older set would become unreachable once the tag
        // is overwritten.
        stopPulse(view)

        val scaleX = ObjectAnimator.ofFloat(
            /* target = */
            view,
            /* property = */
            View.SCALE_X,
            /* ...values = */
            *floatArrayOf(1f, 1.05f, 1f)
        )
        val scaleY = ObjectAnimator.ofFloat(
            /* target = */
            view,
            /* property = */
            View.SCALE_Y,
            /* ...values = */
            *floatArrayOf(1f, 1.05f, 1f)
        )

        // With three keyframes over 700 ms and linear timing, each half takes 350 ms, so at 175 ms
        // the scale is 1.025.
        scaleX.duration = 700L
        scaleY.duration = 700L
        scaleX.interpolator = LinearInterpolator()
        scaleY.interpolator = LinearInterpolator()
        scaleX.repeatMode = ObjectAnimator.RESTART
        scaleX.repeatCount = ObjectAnimator.INFINITE
        scaleY.repeatMode = ObjectAnimator.RESTART
        scaleY.repeatCount = ObjectAnimator.INFINITE

        view.tag = AnimatorSet().apply { playTogether(scaleX, scaleY); start() }
    }

    /** Ends the view's animation and the pulse that animatePulse started on it. */
    fun stopPulse(view: View) {
        // clearAnimation stops only view Animations, not Animators, so the AnimatorSet kept in the
        // tag is cancelled separately, and a tag that is not an Animator is left alone.
        view.clearAnimation()
        (view.tag as? Animator)?.cancel()
    }

    /**
     * Joins the labels mapped from start and end into the form "<start label> - <end label>".
     */
    fun buildSubtitle(context: Context, item: AnnotationEvent): String {
        val startText = StringResourceMapper.getLabel(item.start)
        val endText = StringResourceMapper.getLabel(item.end)
        return StringBuilderUtils.concat(startText, " - ", endText)
    }
}
