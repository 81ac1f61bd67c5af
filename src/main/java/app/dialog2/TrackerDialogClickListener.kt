package app.dialog2

import android.content.Intent
import android.view.View
import com.facebook.appevents.g_2
import com.seltavia.aitranslator.ui.features.feedback.FeedbackActivity

/**
 * Unlike the rating dialog's positive listener, this one never stores KEY_IS_RATING before calling
 * g_2.i.
 */
internal fun TrackerRatingDialog.TrackerDialogGoodListener(): (View) -> Unit = {
    val context = requireContext()
    g_2.i(context)
    dismiss()
}

internal fun TrackerRatingDialog.TrackerDialogBadListener(): (View) -> Unit = {
    this@TrackerDialogBadListener.startActivity(Intent(requireContext(), FeedbackActivity::class.java))
    dismiss()
}
