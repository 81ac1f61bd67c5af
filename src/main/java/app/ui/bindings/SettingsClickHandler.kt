/*
 * Maps an action number, fixed when the handler is built, to one settings action and runs that
 * action on every click, ignoring the clicked view. Numbers 0 to 7 do the following: open history,
 * share the app's store link, run ShowDialogContinuation, open language selection, open feedback,
 * pass the privacy address to UiUtils.openUrl, open the developer's store page, or close the
 * screen. Any other number opens the premium screen.
 */
package app.ui.bindings

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ads.startActivityWithAd
import app.translator.ShowDialogContinuation
import com.seltavia.aitranslator.ui.features.feedback.FeedbackActivity
import com.seltavia.aitranslator.ui.features.language.LanguageActivity
import com.seltavia.aitranslator.ui.features.premium.PremiumActivity
import com.seltavia.aitranslator.ui.features.settings.SettingsActivity
import com.seltavia.aitranslator.ui.features.translate_history.mix.MixHistoryActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.UiUtils

/**
 * Click handler for the views of [SettingsActivity]; [buildingId] selects the action.
 */
class SettingsClickHandler(
    private val activity: SettingsActivity,
    private val buildingId: Int
) : (View) -> Unit {

    override fun invoke(view: View) { when (buildingId) {
        0 -> activity.startActivityWithAd(Intent(activity, MixHistoryActivity::class.java))
        1 -> {
            // The extras set here carry the calling package, and further down the calling
            // activity, under both the androidx key and the older support-library key.
            val intent = Intent().setAction("android.intent.action.SEND")
            intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.packageName)
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)

            // Walk the context chain to find the calling activity.
            var context: Context = activity
            var finderActivity: Activity? = null
            // If the starting context is itself an Activity, the loop stops on its first pass.
            // Otherwise it unwraps baseContext until it finds an Activity or reaches a context
            // that is not a wrapper.
            while (context is ContextWrapper) {
                if (context is Activity) {
                    finderActivity = context
                    break
                }
                context = context.baseContext
            }
            if (finderActivity != null) {
                val componentName = finderActivity.componentName
                intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
            }

            intent.type = "text/plain"
            val desc = "http://play.google.com/store/apps/details?id=${activity.packageName}"
            intent.putExtra(Intent.EXTRA_TEXT, desc as CharSequence)

            // Plain-text share: no stream, no clip data and no read-URI grant.
            intent.action = Intent.ACTION_SEND
            intent.removeExtra(Intent.EXTRA_STREAM)
            intent.clipData = null
            // Clears only the read-grant bit. For example, with flags
            // NEW_DOCUMENT|GRANT_READ_URI_PERMISSION, the AND with the bit's inverse leaves only
            // NEW_DOCUMENT set.
            intent.flags = (intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv())

            val title = "Chooser title"
            val chooser = Intent.createChooser(intent, title)
            activity.startActivity(chooser)
        }
        2 -> {
            // lifecycleScope cancels this coroutine when the activity's lifecycle is destroyed,
            // and Dispatchers.Main keeps ShowDialogContinuation on the UI thread.
            activity.lifecycleScope.launch(Dispatchers.Main) {
                ShowDialogContinuation(activity).run()
            }
        }
        3 -> {
            val intent = Intent(activity, LanguageActivity::class.java).apply {
                putExtra("from_in_app", true)
            }

            activity.startActivityWithAd(intent)
        }
        4 -> activity.startActivityWithAd(Intent(activity, FeedbackActivity::class.java))
        5 -> UiUtils.openUrl(activity, "https://company.example/privacy")
        6 -> {
            val developerId = "YOUR_PLAY_DEVELOPER_ID"
            val goToMarket = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://dev?id=$developerId")
            ).setPackage("com.android.vending")
            val webIntent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/dev?id=$developerId")
            )
            // The market intent is pinned to the store app with setPackage. If no activity can
            // take it, startActivity throws, and the catch starts the web intent instead.
            try {
                activity.startActivity(goToMarket)
            } catch (e: Exception) {
                activity.startActivity(webIntent)
            }
        }
        // Any buildingId not matched above, including negative values, falls to the else branch
        // below and opens the premium screen.
        7 -> activity.finish()
        else -> activity.startActivityWithAd(PremiumActivity.newInstance(activity))
    } }
}
