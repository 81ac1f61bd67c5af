package app.dialog2

import android.content.Intent
import android.view.View
import com.facebook.appevents.g_2
import com.seltavia.aitranslator.ui.features.feedback.FeedbackActivity

internal fun RatingDialogFragment.RatingDialogGoodListener(): (View) -> Unit = {
    val context = requireContext()
    val prefs = context.getSharedPreferences(context.packageName, 0)
    prefs.edit().apply {
        // Written to the preferences file named after the package, so the choice survives
        // restarts. It is saved before g_2.i runs and the dialog closes.
        putBoolean("KEY_IS_RATING", true)
    }.apply()
    g_2.i(requireContext())
    dismiss()
}

internal fun RatingDialogFragment.RatingDialogNotReallyListener(): (View) -> Unit = {
    startActivity(Intent(requireContext(), FeedbackActivity::class.java))
    dismiss()
}
