/*
 * Builds the offline-mode dialog binding by hand. It inflates the layout, finds each required
 * child by ID and fails fast with a NullPointerException naming any missing one. The two language
 * rows are wrapped in ItemTextBinding, and everything is then packed into DialogOfflineModeBinding
 * with a CardView root.
 */
package app.ui.extend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.seltavia.aitranslator.R.id
import com.seltavia.aitranslator.R.layout
import app.databinding.DialogOfflineModeBinding
import app.binding.ItemTextBinding

/**
 * Inflates the offline mode dialog layout and binds its views to a [DialogOfflineModeBinding].
 */
object OfflineModeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogOfflineModeBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): DialogOfflineModeBinding {
        // Inflated without attaching so the root can be added explicitly; attachToParent=true
        // therefore requires a non-null parent.
        val root = inflater.inflate(layout.dialog_offline_mode, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // Each lookup below throws at once, so a layout missing any required ID never produces a
        // partial binding.
        val btnDownload = ViewBindings.findChildViewById<RelativeLayout>(root, id.btnDownload)
        if (btnDownload == null) {
            throw missingView(root, id.btnDownload)
        }
        val clBody = ViewBindings.findChildViewById<ConstraintLayout>(root, id.clBody)
        if (clBody == null) {
            throw missingView(root, id.clBody)
        }
        val clSourceLanguage = ViewBindings.findChildViewById<View>(root, id.clSourceLanguage)
        if (clSourceLanguage == null) {
            throw missingView(root, id.clSourceLanguage)
        }
        // The view under this ID must be a TextView, or the cast throws ClassCastException; the
        // same holds for the target row.
        val sourceLanguage = ItemTextBinding(clSourceLanguage as TextView, clSourceLanguage, 2)
        val clTargetLanguage = ViewBindings.findChildViewById<View>(root, id.clTargetLanguage)
        if (clTargetLanguage == null) {
            throw missingView(root, id.clTargetLanguage)
        }
        val targetLanguage = ItemTextBinding(clTargetLanguage as TextView, clTargetLanguage, 2)
        val ivClose = ViewBindings.findChildViewById<ImageView>(root, id.ivClose)
        if (ivClose == null) {
            throw missingView(root, id.ivClose)
        }
        val ivReverse = ViewBindings.findChildViewById<ImageView>(root, id.ivReverse)
        if (ivReverse == null) {
            throw missingView(root, id.ivReverse)
        }
        val llLanguages = ViewBindings.findChildViewById<LinearLayout>(root, id.llLanguages)
        if (llLanguages == null) {
            throw missingView(root, id.llLanguages)
        }
        // The layout's root must be a CardView for this cast to succeed.
        return DialogOfflineModeBinding(
            (root) as CardView,
            btnDownload,
            clBody,
            sourceLanguage,
            targetLanguage,
            ivClose,
            ivReverse,
            llLanguages
        )
    }

    /**
     * The message uses the full resource name of the ID, which makes the failing layout entry easy
     * to find.
     */
    private fun missingView(root: View, viewId: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + root.resources.getResourceName(viewId))
}
