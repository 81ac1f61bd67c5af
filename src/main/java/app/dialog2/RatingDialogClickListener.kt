package app.dialog2

import android.content.Intent
import android.view.View
import com.seltavia.aitranslator.ui.features.feedback.FeedbackActivity
import util.UiUtils

internal fun RatingDialogFragment.RatingDialogGoodListener(): (View) -> Unit = {
    val context = requireContext()
    val prefs = context.getSharedPreferences(context.packageName, 0)
    prefs.edit().apply {
        // Written to the preferences file named after the package, so the choice survives
        // restarts. It is saved before UiUtils.openStorePage runs and the dialog closes.
        putBoolean("KEY_IS_RATING", true)
    }.apply()
    UiUtils.openStorePage(requireContext())
    dismiss()
}

internal fun RatingDialogFragment.RatingDialogNotReallyListener(): (View) -> Unit = {
    startActivity(Intent(requireContext(), FeedbackActivity::class.java))
    dismiss()
}
