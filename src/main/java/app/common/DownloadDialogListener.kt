/*
 * Handles a button tap in a model-download dialog; the kind code picks the branch. Kind 0 starts
 * the download at once for premium users. Other users instead get a second dialog that offers a
 * rewarded ad or the premium screen. Any other kind saves the model and Wi-Fi choice on the
 * activity and shows a rewarded ad. Each branch dismisses the dialog it was built with and returns
 * Unit.
 */
package app.common

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import ads.rewarded.RewardedAdLoader
import app.billing.AdUtils
import app.model.LanguageModelItem
import util.ViewUtils
import com.seltavia.aitranslator.databinding.LayoutFailedDialogBinding
import com.seltavia.aitranslator.ui.features.download_model.DownloadModelActivity
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class DownloadDialogListener(
    private val activity: DownloadModelActivity,
    private val model: LanguageModelItem,
    private val enabled: Boolean,
    private val dialog: AlertDialog,
    private val kind: Int
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        when (kind) {
            0 -> {
                val state = arg as View
                // Premium users skip the ad offer entirely and go straight to the download branch
                // below.
                val noAdsUser = AdUtils.isPremium()
                if (!noAdsUser) {
                    val binding =
                        LayoutFailedDialogBinding.inflate(activity.layoutInflater)
                    val dialogNoAds = MaterialAlertDialogBuilder(activity).create()

                    val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                    val widthPercent = 100f
                    // With the percent at 100 the width is the full screen width taken from system
                    // metrics, so a 1080-pixel-wide screen gives 1080.
                    val desiredWidth = (widthPercent / 100f * screenWidth).toInt()
                    
                    dialogNoAds.window?.setLayout(
                        desiredWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    // The watch-ad button gets a kind-1 listener of this same class that carries
                    // the new dialog. Tapping it therefore runs the rewarded-ad branch and
                    // dismisses the no-ads dialog, not the original one.
                    ViewUtils.setOnClick(
                        DownloadDialogListener(
                            activity, model, enabled, dialogNoAds, 1
                        ), binding.btnWatchAd
                    )
                    // Dispatcher kind 0 opens the premium screen and dismisses the dialog passed
                    // here.
                    ViewUtils.setOnClick(
                        ViewActionDispatcher(0, activity, dialogNoAds),
                        binding.btnPremium
                    )
                    dialogNoAds.setView(binding.root)
                    dialogNoAds.show()

                    // The original dialog is closed only after the replacement has been shown.
                    dialog.dismiss()
                } else {
                    // The model and Wi-Fi flag are copied onto the activity before startDownload
                    // is called.
                    activity.selectedModel = model
                    activity.wifiOnly = enabled
                    activity.startDownload()

                    dialog.dismiss()
                }
            }
            else -> {
                val state = arg as View
                // The choice is stored on the activity before the ad is shown, so the activity
                // already holds it when the ad callbacks, which all go to the activity, run.
                activity.selectedModel = model
                activity.wifiOnly = enabled
                RewardedAdLoader.showRewardedAd(
                    activity,
                    activity,
                    activity
                )
                dialog.dismiss()
            }
        }
        return Unit
    }
}
