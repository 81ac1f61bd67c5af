package app.languages

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.audio.ui.ItemDiffCallback
import app.binding.ImagePreviewBinding
import androidx.recyclerview.widget.DiffUtil
import com.seltavia.aitranslator.ui.features.feedback.FeedbackActivity
import app.model.FeedbackPicture
import app.util.ViewUtils
import com.bumptech.glide.Glide
import com.seltavia.aitranslator.R

/**
 * Adapter for displaying image previews in a RecyclerView.
 *
 * This adapter is responsible for displaying a list of images (provided as a list of URIs),
 * each represented by an [ImagePreviewViewHolder]. It loads the images using Glide
 * and allows the user to remove images from the list.
 *
 * @param onRemove A function that is invoked after the list of images has been updated. This function does not accept any arguments.
 */
class ImagePreviewAdapter(
    val onRemove: () -> Unit,
) : ListAdapter<FeedbackPicture, ImagePreviewViewHolder>(ItemDiffCallback(8) as DiffUtil.ItemCallback<FeedbackPicture>) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
    ): ImagePreviewViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image_preview, parent, false)
        // missingId follows each lookup, so the exception names the first child that is absent.
        var missingId = 2131296414
        val btnRemove = ViewBindings.findChildViewById<ImageView>(view, 2131296414)
        if (btnRemove != null) {
            missingId = 2131296678
            val imvPreview = ViewBindings.findChildViewById<ImageView>(view, 2131296678)
            if (imvPreview != null) {
                val binding = ImagePreviewBinding(view as ConstraintLayout, btnRemove, imvPreview)
                return ImagePreviewViewHolder(this, binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: ImagePreviewViewHolder, position: Int) {
        val item = getItem(position)
        val imvPreview = holder.binding.imvPreview
        Glide.with(imvPreview.context)
            .load(item.uri)
            .placeholder(2131166022)
            .into(imvPreview)
        ViewUtils.setOnSafeClick({
            // Remove the holder's image from a copy of the list and submit it
            val owner = holder.adapter
            // The position is read at click time, not at bind, because earlier removals shift
            // items. NO_POSITION means the holder is no longer bound to a laid-out item, and the
            // click is then ignored.
            val itemPosition = holder.bindingAdapterPosition
            if (itemPosition != RecyclerView.NO_POSITION) {
                // currentList cannot be edited, so the change goes into a copy that is then
                // submitted. onRemove runs only after the new list is committed.
                val mutableList = owner.currentList.toMutableList()
                mutableList.removeAt(itemPosition)
                owner.submitList(mutableList) { owner.onRemove() }
            }
        }, holder.binding.btnRemove)
    }

    fun addImage(uri: Uri) {
        // Append the image to a copy of the current list and submit it
        val mutableList = currentList.toMutableList()
        mutableList.add(FeedbackPicture(uri))
        // onRemove is also called after an add, so it fires on any change to the list.
        submitList(mutableList) { onRemove() }
    }

    /** The feedback screen's list: removing an image updates the Send button. */
    constructor(activity: FeedbackActivity) : this({ activity.updateSendState() })

    fun add(item: ImagePreviewItem) = addImage(Uri.parse(item.uri))
}
