/*
 * Builds DialogSpeakAnnotationBinding by hand and serves as the inflater function passed to
 * BindingDialogFragment. It inflates the dialog layout and attaches it to the parent only when
 * asked. It then looks up the eight child views one after another and passes them to the binding
 * constructor in that order. The first missing view stops the lookups and causes a
 * NullPointerException that names its resource id.
 */
package app.annotation2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.seltavia.aitranslator.R

import databinding.DialogSpeakAnnotationBinding

object SpeakAnnotationInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> DialogSpeakAnnotationBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogSpeakAnnotationBinding {
        // Inflated with attachToParent false and added by hand below, so the returned view is
        // always the layout root and never the parent.
        val view = inflater.inflate(R.layout.dialog_speak_annotation, parent, false)
        if(attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws.
            parent!!.addView(view)
        }
            // id of the view that is looked up last, reported when it is missing
            var missingId = R.id.iv_swap_speak
            // Each lookup first stores its id in missingId, so when a check fails the variable
            // already names the view that was not found; for example, a layout without from_tv
            // leaves missingId at R.id.from_tv.
            val ivSwapSpeak = ViewBindings.findChildViewById<ImageView>(view, missingId)
            if (ivSwapSpeak != null) {
                missingId = R.id.iv_volume_from
                val ivVolumeFrom = ViewBindings.findChildViewById<ImageView>(view, missingId)
                if (ivVolumeFrom != null) {
                    missingId = R.id.iv_volume_to
                    val ivVolumeTo = ViewBindings.findChildViewById<ImageView>(view, missingId)
                    if (ivVolumeTo != null) {
                        missingId = R.id.from_tv
                        val fromTv = ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (fromTv != null) {
                            missingId = R.id.from_text_tv
                            val fromTextTv = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (fromTextTv != null) {
                                missingId = R.id.tv_cancel
                                val tvCancel = ViewBindings.findChildViewById<TextView>(view, missingId)
                                if (tvCancel != null) {
                                    missingId = R.id.title_unit_tv
                                    val titleUnitTv = ViewBindings.findChildViewById<TextView>(view, missingId)
                                    if (titleUnitTv != null) {
                                        missingId = R.id.to_tv
                                        val toTv = ViewBindings.findChildViewById<TextView>(view, missingId)
                                        if (toTv != null) {
                                            // Arguments follow the binding constructor's order;
                                            // the root cast fails with ClassCastException if the
                                            // layout root is not a ConstraintLayout.
                                            return DialogSpeakAnnotationBinding(
                                                view as ConstraintLayout,
                                                ivSwapSpeak,
                                                ivVolumeFrom,
                                                ivVolumeTo,
                                                fromTv,
                                                fromTextTv,
                                                tvCancel,
                                                titleUnitTv,
                                                toTv
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null; getResourceName turns the id into a
            // readable name for the message.
            view.resources.getResourceName(missingId).let {
                throw NullPointerException("Missing required view with ID: " + it)
            }
        }
}
