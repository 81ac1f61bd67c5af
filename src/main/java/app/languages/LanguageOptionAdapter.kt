/*
 * Lists language models in a RecyclerView in one of two fixed modes. Mode 0 binds
 * LanguageModelItem rows with a download animation and a label. Mode 1 binds
 * RecentLanguageModelItem rows that also show a selection mark and a tinted background. Both modes
 * cast each element of the untyped items list to the mode's type, so a wrong element type fails
 * with ClassCastException at id or bind time. Animation taps call onDownload and row taps call
 * onSelect, both with the LanguageModelItem.
 */
package app.languages

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.DownloadOptionBinding
import app.model.DownloadStatus
import app.model.LanguageModelItem
import app.model.RecentLanguageModelItem
import app.text.textOf
import app.util.ViewUtils
import com.airbnb.lottie.LottieAnimationView
import com.seltavia.aitranslator.R

/**
 * Only the two secondary constructors reach this one. The two-argument form gives mode 0 and the
 * form with a Byte gives mode 1; the Byte's value itself is never read.
 */
class LanguageOptionAdapter private constructor(
    val onDownload: (LanguageModelItem) -> Unit,
    val onSelect: (LanguageModelItem) -> Unit,
    val mode: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Adapter for the download list layout
    constructor(
        onDownload: (LanguageModelItem) -> Unit,
        onSelect: (LanguageModelItem) -> Unit,
    ) : this(onDownload, onSelect, 0)

    // Adapter for the selectable list layout
    constructor(
        onDownload: (LanguageModelItem) -> Unit,
        onSelect: (LanguageModelItem) -> Unit,
        marker: Byte,
    ) : this(onDownload, onSelect, 1)

    /**
     * Callers fill this list with the type the mode expects. The adapter never notifies itself of
     * changes, so a caller must notify it after editing the list.
     */
    val items = arrayListOf<Any>()

    init {
        // Stable ids must be enabled before an observer is registered, hence in init. In mode 0 an
        // id is the hash of the language tag, so tags in the list must hash to distinct values.
        // Other modes hash the tag of the wrapped item the same way.
        setHasStableIds(true)
    }

    /**
     * Both branches return the same size, so the count does not depend on the mode.
     */
    override fun getItemCount(): Int =
        when (mode) {
            0 -> items.size
            else -> items.size
        }


    /**
     * The id is the tag's String hash widened to Long. For example, tag "en" gives 101*31+110 =
     * 3241.
     */
    override fun getItemId(position: Int): Long =
        when (mode) {
            0 -> items[position].let {
                it as LanguageModelItem
                it.languageTag.hashCode().toLong()
            }

            else -> (items[position] as RecentLanguageModelItem).item.languageTag.hashCode().toLong()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is ignored, so the layout and holder class follow the mode alone.
        when (mode) {
            0 -> {
                val view = inflater.inflate(2131493060, parent, false)
                // missingId is set to each child id just before its lookup, so the exception below
                // names the first child that is absent.
                var missingId = 2131296787
                val lavDownload = ViewBindings.findChildViewById<LottieAnimationView>(view, 2131296787)
                if (lavDownload != null) {
                    missingId = 2131297426
                    val label = ViewBindings.findChildViewById<TextView>(view, 2131297426)
                    if (label != null) {
                        // The download layout passes null for the selection image slot; only the
                        // mode 1 branch fills it.
                        val binding = DownloadOptionBinding(view as FrameLayout, null, lavDownload, label)
                        return DownloadOptionViewHolder(this, binding)
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                val view = inflater.inflate(2131493061, parent, false)
                // Children are checked in this order: selection image, then animation, then label.
                // The first one that is absent stops the chain.
                var missingId = 2131296759
                val ivSelected = ViewBindings.findChildViewById<ImageView>(view, 2131296759)
                if (ivSelected != null) {
                    missingId = 2131296787
                    val lavDownload = ViewBindings.findChildViewById<LottieAnimationView>(view, 2131296787)
                    if (lavDownload != null) {
                        missingId = 2131297426
                        val label = ViewBindings.findChildViewById<TextView>(view, 2131297426)
                        if (label != null) {
                            val binding = DownloadOptionBinding(view as FrameLayout, ivSelected, lavDownload, label)
                            return SelectableOptionViewHolder(this, binding)
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                holder as DownloadOptionViewHolder
                val item = items[position] as LanguageModelItem
                with(holder.binding) {
                    (label as TextView).text = item.languageTag.textOf
                    (lavDownload as LottieAnimationView).let { animationView ->
                        val downloadState = item.downloadState
                        // Visibility and playback are set afresh on each bind because holders are
                        // recycled. The animation is hidden only for DOWNLOADED, plays only while
                        // DOWNLOADING and is stopped for every other status.
                        animationView.isVisible = downloadState != DownloadStatus.DOWNLOADED
                        when (downloadState == DownloadStatus.DOWNLOADING) {
                            true -> {
                                animationView.resumeAnimation()
                            }

                            else -> animationView.cancelAnimation()
                        }
                        // Listeners are reattached on every bind, so each one captures the item
                        // now at this position rather than one from an earlier bind.
                        ViewUtils.setOnSafeClick({ holder.adapter.onDownload(item) }, animationView)
                    }
                    ViewUtils.setOnSafeClick({ holder.adapter.onSelect(item) }, root as FrameLayout)
                }
            }

            else -> {
                holder as SelectableOptionViewHolder
                // Mode 1 elements wrap a LanguageModelItem, and the callbacks receive the wrapped
                // item, not the wrapper.
                val item = items[position] as RecentLanguageModelItem
                val languageModel = item.item
                with(holder.binding) {
                    label.text = languageModel.languageTag.textOf
                    (lavDownload as LottieAnimationView).let { animationView ->
                        val downloadState = languageModel.downloadState
                        animationView.isVisible = downloadState != DownloadStatus.DOWNLOADED
                        when (downloadState == DownloadStatus.DOWNLOADING) {
                            true -> {
                                animationView.resumeAnimation()
                            }

                            else -> animationView.cancelAnimation()
                        }
                        (ivSelected as ImageView).isInvisible = !item.isSelectedItem
                        ViewUtils.setOnSafeClick({ holder.adapter.onDownload(languageModel) }, animationView)
                    }
                    val rootView = root as FrameLayout
                    ViewUtils.setOnSafeClick({ holder.adapter.onSelect(languageModel) }, rootView)
                    // The tint is assigned on both paths, so a recycled row that was selected
                    // loses its highlight. Selected rows use colorPrimary192 and other rows use
                    // transparent.
                    val contentColor = when (item.isSelectedItem) {
                        true -> holder.itemView.context.resources.getColor(R.color.colorPrimary192, null)
                        else -> Color.TRANSPARENT
                    }
                    val background = ColorStateList.valueOf(contentColor)
                    rootView.backgroundTintList = background
                }
            }
        }
    }
}
