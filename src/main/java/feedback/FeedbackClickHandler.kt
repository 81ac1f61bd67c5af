/*
 * Dispatches the feedback screen's click actions by the mode fixed at construction. Mode 0 quotes
 * a feedback type's label, mode 1 starts an activity through the ad helper, mode 2 opens an image
 * picker, and any other mode composes and sends an email. It reads the activity's adapters,
 * binding and launchers, so these must exist before invocation. Every mode except 0 returns Unit.
 */
package feedback

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.ads.BaseAdActivity
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.format.toHumanReadableSize
import app.model.LanguageOption as FeedbackType
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.ui.features.feedback.FeedbackActivity
import util.UiUtils

class FeedbackClickHandler(private val activity: FeedbackActivity, private val mode: Int) : (Any?) -> Any {
    override operator fun invoke(o: Any?): Any {
        when (mode) {
            // Formats a feedback type as a quoted label
            0 -> {
                // Expects o to be a FeedbackType, or it throws ClassCastException; a label Bug
                // yields "Bug" with the quotes included.
                return "\"" + activity.getString((o as FeedbackType).resId) + "\""
            }

            1 -> {
                BaseAdActivity.startActivityWithAd(activity, null, true, 5)
            }
            2 -> {
                val currentCount = activity.imageAdapter.currentList.size
                // Caps attachments at three: with three already listed, a toast is shown instead
                // of a picker.
                if (currentCount >= 3) {
                    val maxAttachmentsError =
                        activity.getString(R.string.max_attachments_error)
                    UiUtils.showToast(activity, maxAttachmentsError)
                } else {
                    // API 30 and up use the image-only photo picker, while older versions take a
                    // MIME type; a null launcher makes the ?. call do nothing.
                    if (Build.VERSION.SDK_INT >= 30) {
                        val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                        activity.mediaPickerLauncher?.launch(request)
                    } else {
                        activity.legacyMediaPickerLauncher?.launch("image/*")
                    }
                }
            }

            else -> {
                if (activity.canSubmit) {
                    // Gives e.g. ["Bug", "Other"] for two types in the adapter's list, or [] when
                    // it is empty.
                    val feedbackTypesText = activity.feedbackAdapter.currentList.joinToString(
                        separator = ", ",
                        prefix = "[",
                        postfix = "]",
                        transform = { "\"${activity.getString(it.resId)}\"" }
                    )
                    val userCustomText = activity.binding.etFeedback.text.trim().toString()
                    // Template, type list, typed text, then a divider and device details, each
                    // part separated by blank lines.
                    var finalMessage = activity.getString(R.string.feedback_email_body_template) + "\n" + feedbackTypesText
                    finalMessage += "\n\n" + userCustomText
                    finalMessage +=  "\n\n_ _ _ _ _ _ _ _ _ _ _ _\n" +
                            "MODEL:${Build.MODEL}\n" +
                            "ANDROID_SDK_INT:${Build.VERSION.SDK_INT}\n" +
                            "SCREEN SIZE:${activity.getResources().getDisplayMetrics().widthPixels} x ${activity.getResources().getDisplayMetrics().heightPixels}\n" +
                            "TOTAL MEMORY:${(activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).let { am -> ActivityManager.MemoryInfo().also { am.getMemoryInfo(it) } }.totalMem.toHumanReadableSize()}\n" +
                            "FREE MEMORY:${(activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).let { am -> ActivityManager.MemoryInfo().also { am.getMemoryInfo(it) } }.availMem.toHumanReadableSize()}\n" +
                            "VERSION:22\n" +
                            "PACKAGE:${activity.packageName}"

                    // EXTRA_STREAM with ACTION_SEND_MULTIPLE is read as an ArrayList of Uris,
                    // hence the copy.
                    val imageUris = ArrayList(activity.imageAdapter.currentList.map { it.uri })
                    try {
                        // The mailto: selector restricts the chooser to email apps while the sent
                        // intent still carries several attachments.
                        val emailSelector = Intent(Intent.ACTION_SENDTO)
                        emailSelector.setData(Uri.parse("mailto:"))

                        val emailIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
                        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String?>(activity.getString(R.string.email)))
                        emailIntent.putExtra(Intent.EXTRA_TEXT, finalMessage)
                        emailIntent.putExtra(Intent.EXTRA_STREAM, imageUris)
                        emailIntent.setSelector(emailSelector)
                        activity.startActivity(Intent.createChooser(emailIntent, "Send Feedback"))
                    } catch (e: ActivityNotFoundException) {
                        // Only a missing handler reaches the user; other failures are just
                        // printed.
                        UiUtils.showToast(activity, activity.getString(R.string.no_email_app_found))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        return Unit
    }
}
