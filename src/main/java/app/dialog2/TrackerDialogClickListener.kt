package app.dialog2

import android.content.Intent
import android.view.View
import com.seltavia.aitranslator.ui.features.feedback.FeedbackActivity
import util.UiUtils

/**
 * Unlike the rating dialog's positive listener, this one never stores KEY_IS_RATING before calling
 * UiUtils.openStorePage.
 */
internal fun TrackerRatingDialog.TrackerDialogGoodListener(): (View) -> Unit = {
    val context = requireContext()
    UiUtils.openStorePage(context)
    dismiss()
}

internal fun TrackerRatingDialog.TrackerDialogBadListener(): (View) -> Unit = {
    this@TrackerDialogBadListener.startActivity(Intent(requireContext(), FeedbackActivity::class.java))
    dismiss()
}
