package app.ui.bindings

import android.view.View
import app.ads.startActivityWithAd
import com.seltavia.aitranslator.ui.features.settings.AboutActivity
import util.UiUtils

/**
 * Click handler for the views of [AboutActivity]; [buildingId] selects the action.
 */
class AboutClickHandler(
    private val activity: AboutActivity,
    private val buildingId: Int
) : (View) -> Unit {
    /**
     * Only buildingId 0 starts an activity; every other value goes to the else branch, which
     * passes a fixed address to UiUtils.openUrl.
     */
    override fun invoke(view: View) { when (buildingId) {
        0 -> activity.startActivityWithAd(null, true)
        else -> UiUtils.openUrl(activity, "https://company.example/about")
    } }
}
