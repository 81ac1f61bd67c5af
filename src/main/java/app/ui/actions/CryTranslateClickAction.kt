/*
 * Turns taps on the cry translate screen into a screen launch, a sound followed by a recording
 * dialog, or a permission request, depending on the index fixed at construction. The tapped View
 * is ignored, and all work goes through the held activity. The video and audio routes check a
 * media permission first and ask for it when it is missing instead of navigating.
 */
package app.ui.actions

import android.content.Intent
import android.view.View
import app.ads.BaseAdActivity
import app.ocr.PermissionUtils
import app.store.dao.SoundPoolManager
import com.seltavia.aitranslator.ui.features.cry_translate.CryTranslateActivity
import com.seltavia.aitranslator.ui.features.get_audio.AudiosActivity
import com.seltavia.aitranslator.ui.features.settings.SettingsActivity
import com.seltavia.aitranslator.ui.features.video.VideoActivity
import kotlin.jvm.internal.Lambda
import androidx.core.app.ActivityCompat as PermissionRequester
import com.seltavia.aitranslator.ui.features.premium.PremiumActivity

/** Click handlers of the cry translate screen; [index] selects which one runs. */
class CryTranslateClickAction(
    @JvmField val activity: CryTranslateActivity,
    @JvmField val index: Int
) : Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(view: View) {
        val activity = activity
        when (index) {
            // Index 0 passes no intent, unlike the other launches, and uses different flag and
            // number arguments.
            0 -> BaseAdActivity.startActivityWithAd(activity, null, true, 5)
            1 -> BaseAdActivity.startActivityWithAd(activity, Intent(activity, PremiumActivity::class.java), false, 6)
            2 -> BaseAdActivity.startActivityWithAd(activity, Intent(activity, SettingsActivity::class.java), false, 6)
            3 -> {
                // The sound plays before the recording dialog is shown, and the dialog is added to
                // the activity's fragment manager under this tag.
                SoundPoolManager.playSound(activity.soundPoolManager, 2131820581)
                val supportFragmentManager = activity.supportFragmentManager
                activity.recordVoiceDialog.show(supportFragmentManager, "DialogRecordBabyVoice")
            }
            4 -> {
                if (PermissionUtils.hasPermission(activity, PermissionUtils.mediaVideoPermission)) {
                    val intent = Intent(activity, VideoActivity::class.java)
                    // Both media routes tag the target screen with TARGET_LANGUAGE set to BABY.
                    intent.putExtra("TARGET_LANGUAGE", "BABY")
                    BaseAdActivity.startActivityWithAd(activity, intent, false, 6)
                } else {
                    val deniedPermissions = PermissionUtils.getDeniedPermissions(activity, arrayOf(PermissionUtils.mediaVideoPermission))
                    // Nothing is requested when the helper returns null, and this tap never
                    // navigates either way.
                    if (deniedPermissions != null) {
                        PermissionRequester.requestPermissions(activity, deniedPermissions, 100)
                    }
                }
            }
            else -> {
                if (PermissionUtils.hasPermission(activity, PermissionUtils.mediaAudioPermission)) {
                    val intent2 = Intent(activity, AudiosActivity::class.java)
                    intent2.putExtra("TARGET_LANGUAGE", "BABY")
                    BaseAdActivity.startActivityWithAd(activity, intent2, false, 6)
                } else {
                    val deniedPermissions2 = PermissionUtils.getDeniedPermissions(activity, arrayOf(PermissionUtils.mediaAudioPermission))
                    if (deniedPermissions2 != null) {
                        PermissionRequester.requestPermissions(activity, deniedPermissions2, 102)
                    }
                }
            }
        }
    }
}
