/*
 * Wraps one translator-screen action as a function object that takes no arguments, so a dialog
 * button or other caller can hold one specific action. The index given at construction picks which
 * of the six branches invoke runs. Indices 1 to 4 are the buttons of the extend dialog built in
 * TranslatorClickHandler, and index 0 opens image capture once the camera permission is granted.
 */
package app.translator.callbacks

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import app.ads.BaseAdActivity
import app.translator.ShowSheetContinuation
import com.seltavia.aitranslator.ui.features.download_model.DownloadModelActivity
import com.seltavia.aitranslator.ui.features.image_translate.ImageCaptureActivity
import com.seltavia.aitranslator.ui.features.translator.TranslatorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// No-argument actions of the translator screen, chosen by action index.
class TranslatorActionHandler(
    private val activity: TranslatorActivity,
    private val actionIndex: Int
) : () -> Unit {

    override fun invoke() {
        when (actionIndex) {
            0 -> BaseAdActivity.startActivityWithAd(activity, ImageCaptureActivity.createIntent(activity), false, 6)
            1 -> {
                // Index 1 finishes the screen, then clears the pending flag and the audioPlayer
                // field that TranslatorClickHandler index 0 stores the extend dialog in.
                activity.finish()
                activity.isDialogActionPending = false
                activity.audioPlayer = null
            }
            2 -> {
                // The flag is set before the ad call, so it is already true while
                // startActivityWithAd runs with no intent to start.
                activity.isDialogActionPending = true
                BaseAdActivity.startActivityWithAd(activity, null as Intent?, false, 7)
            }
            3 -> BaseAdActivity.startActivityWithAd(activity, DownloadModelActivity.Companion.createSourceModelIntent(activity), false, 6)
            4 -> BaseAdActivity.startActivityWithAd(activity, DownloadModelActivity.Companion.createTargetModelIntent(activity), false, 6)
            else -> {
                // Any index other than 0 to 4 runs ShowSheetContinuation on the main dispatcher
                // inside the activity's lifecycleScope, so the work is cancelled if that scope
                // ends first.
                activity.lifecycleScope.launch(Dispatchers.Main) { ShowSheetContinuation(activity).run() }
            }
        }
    }
}
