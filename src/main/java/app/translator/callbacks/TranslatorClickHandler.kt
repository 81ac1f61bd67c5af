/*
 * Routes the translator screen's clicks and observer updates through one function type with an
 * optional argument, with the index given at construction selecting the branch. Only the
 * speech-state branch, the text branch and the permission branch read p1, and each casts it to its
 * own type. Several branches share fields on the activity: the two speak branches set
 * isLanguageSwapped and isOfflineMode, and the speech-state branch later reads them to choose
 * which speak button to select. The camera branch chains into this class with index 18 and into
 * TranslatorActionHandler with index 0.
 */
package app.translator.callbacks

import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ads.BaseAdActivity
import app.ocr.PermissionUtils
import app.prefs.CameraPermissionPrefs
import app.premium.PremiumIntents
import app.speech.SpeechDone
import app.speech.SpeechState
import util.AppUtils
import util.ContextUtils
import views.ViewUtils
import app.ui.extend.ExtendDialogFragment
import com.seltavia.aitranslator.ui.features.download_model.DownloadModelActivity
import com.seltavia.aitranslator.ui.features.favorite.FavoriteActivity
import com.seltavia.aitranslator.ui.features.translate_history.TranslateHistoryActivity
import com.seltavia.aitranslator.ui.features.translator.TranslatorActivity
import com.seltavia.aitranslator.ui.features.voice_translate.VoiceTranslateActivity

// Click and observer callbacks of the translator screen, chosen by action index.
class TranslatorClickHandler(
    private val activity: TranslatorActivity,
    private val actionIndex: Int
) : (Any?) -> Unit {

    /**
     * p1 must be a SpeechState for index 16, a String for 17 and a Boolean for any unlisted index,
     * otherwise its cast throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (actionIndex) {
            0 -> {
                // Each dialog button gets its own TranslatorActionHandler: index 1 finishes the
                // screen, 2 starts an ad with the pending flag set, and 3 and 4 open the source
                // and target model download screens.
                val dialog = ExtendDialogFragment(
                    TranslatorActionHandler(activity, 1),
                    TranslatorActionHandler(activity, 2),
                    TranslatorActionHandler(activity, 3),
                    TranslatorActionHandler(activity, 4)
                )
                // Keeping the dialog in audioPlayer lets TranslatorActionHandler index 1 drop it
                // by setting that field to null.
                activity.audioPlayer = dialog
                dialog.showIn(activity.supportFragmentManager)
                ViewUtils.hide(activity.getBinding().groupsMenu)
            }
            1 -> {
                BaseAdActivity.startActivityWithAd(activity, Intent(activity, TranslateHistoryActivity::class.java), false, 6)
            }
            2 -> {
                // The flag pair marks the source side as speaking; a later SpeechDone state in
                // index 16 therefore selects btnSpeakSource and deselects btnSpeakTarget.
                activity.isLanguageSwapped = true
                activity.isOfflineMode = false
                TranslatorActivity.speakText(activity, activity.getBinding().edtSource.text?.toString(), AppUtils.getSourceLanguage())
            }
            3 -> {
                activity.isLanguageSwapped = false
                // Mirror of index 2 for the target side; index 16 checks isLanguageSwapped first,
                // so it must be cleared here for the target button to be chosen.
                activity.isOfflineMode = true
                TranslatorActivity.speakText(activity, activity.getBinding().edtTarget.text?.toString(), AppUtils.getTargetLanguage())
            }
            4 -> {
                ContextUtils.copyText(activity, activity.getBinding().edtTarget.text?.toString())
            }
            5 -> {
                // Devices with no camera of any kind get a toast and never reach the permission
                // flow.
                if (!activity.packageManager.hasSystemFeature("android.hardware.camera.any")) {
                    ContextUtils.showToast(activity, "Camera not found")
                    return
                }
                val openCamera = TranslatorActionHandler(activity, 0);
                val handlePermissionRequest = TranslatorClickHandler(activity, 18);
                // A granted permission opens the capture screen directly; otherwise index 18
                // decides, receiving whether Android wants a rationale shown.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    openCamera.invoke();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CAMERA")) {
                    handlePermissionRequest.invoke(true);
                } else {
                    handlePermissionRequest.invoke(false);
                }
            }
            6 -> { BaseAdActivity.startActivityWithAd(activity, Intent(activity, VoiceTranslateActivity::class.java), false, 6) }
            7 -> {
                val favorite = Intent(activity, FavoriteActivity::class.java)
                    .putExtra("extra_favorite", activity.getBinding().edtSource.text?.toString())
                BaseAdActivity.startActivityWithAd(activity, favorite, false, 6)
                ViewUtils.hide(activity.getBinding().groupsMenu)
            }
            8 -> { BaseAdActivity.startActivityWithAd(activity, PremiumIntents.createIntent(activity), false, 6) }
            9 -> {
                AppUtils.saveLanguagePreferences()
                // Swapping happens only when the source has non-blank text; for a source of three
                // spaces the trimmed length is 0, so both texts stay, yet the translated group is
                // still hidden and the keyboard closed.
                if (activity.getBinding().edtSource.text.toString().trim().length != 0) {
                    // Swap the source and translated texts
                    val translatedText = activity.getBinding().edtTarget.text
                    activity.getBinding().edtTarget.setText(activity.getBinding().edtSource.text)
                    activity.getBinding().edtSource.setText(translatedText)
                    // Moves the cursor to the end of the new source text; the elvis fallback gives
                    // position 0 for a null text.
                    activity.getBinding().edtSource.setSelection(activity.getBinding().edtSource.text?.length ?: 0)
                }
                ViewUtils.hide(activity.getBinding().groupTranslated)
                activity.getBinding().edtSource.clearFocus()
                AppUtils.hideKeyboard(activity, activity.getBinding().edtSource)
            }
            10 -> {
                activity.translateText()
            }
            11 -> { BaseAdActivity.startActivityWithAd(activity, DownloadModelActivity.Companion.createSourceModelIntent(activity), false, 6) }
            12 -> { BaseAdActivity.startActivityWithAd(activity, DownloadModelActivity.Companion.createTargetModelIntent(activity), false, 6) }
            13 -> {
                // Clearing the source also stops any speech in progress and hides the translated
                // result group.
                activity.getBinding().edtSource.setText(null as CharSequence?)
                activity.textToSpeechManager.stop()
                ViewUtils.hide(activity.getBinding().groupTranslated)
            }
            14 -> {
                // Toggles the menu group: VISIBLE becomes GONE, while GONE and INVISIBLE both
                // become VISIBLE.
                activity.getBinding().groupsMenu.setVisibility(if ((activity.getBinding().groupsMenu.getVisibility() == View.VISIBLE)) View.GONE else View.VISIBLE)
            }
            15 -> {
                BaseAdActivity.startActivityWithAd(activity, null as Intent?, true, 5)
            }
            16 -> {
                val state = p1 as SpeechState
                // isLanguageSwapped is checked before isOfflineMode, so if both were true only the
                // source button would follow the state.
                if (activity.isLanguageSwapped) {
                    activity.getBinding().btnSpeakSource.setSelected(state == SpeechDone)
                    activity.getBinding().btnSpeakTarget.setSelected(false)
                }
                else if (activity.isOfflineMode) {
                    activity.getBinding().btnSpeakSource.setSelected(false)
                    activity.getBinding().btnSpeakTarget.setSelected(state == SpeechDone)
                }
                else {
                    // With neither flag set, SpeechDone selects both speak buttons and any other
                    // state deselects both.
                    val bool = (state == SpeechDone)
                    activity.getBinding().btnSpeakSource.setSelected(bool)
                    activity.getBinding().btnSpeakTarget.setSelected(bool)
                }
            }
            17 -> {
                // Observer branch that writes the received String straight into the target field,
                // replacing its content.
                val text = p1 as String
                activity.getBinding().edtTarget.setText(text)
            }
            else -> {
                // p1 tells whether the camera permission rationale should be shown
                val showRationale = p1 as Boolean
                // On the first camera request with no rationale due, the sample dialog is shown
                // instead of the system prompt; any later request, or one where a rationale is
                // due, launches the permission request.
                if (!CameraPermissionPrefs.isFirstCameraRequest() || showRationale) {
                    val launcher = activity.speechResultLauncher
                    // When speechResultLauncher is null no permission request is made.
                    if (launcher != null) {
                        launcher.launch("android.permission.CAMERA")
                    }
                } else {
                    PermissionUtils.showSampleDialog(activity.supportFragmentManager)
                }
            }
        }
    }
}
