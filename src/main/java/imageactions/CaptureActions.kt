/*
 * Handles the capture screen's clicks and their results. CaptureClickAction either takes a photo
 * into the cache directory or launches an image picker, and both paths end in
 * CaptureResultCallback, which hands the resulting Uri to activity.imageSaved. StaticClickAction
 * holds lambdas with no state of their own; the flash toggle finds its screen through the view's
 * context. All of them depend on ImageCaptureActivity's imageCapture and launcher fields, and a
 * click does nothing while the field it needs is null.
 */
package imageactions

import android.os.Build
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.ui.features.image_translate.ImageCaptureActivity
import java.io.File
import util.AppUtils

/** The capture screen's buttons: 0 takes the photo, 1 opens the gallery, 2 goes back. */
class CaptureClickAction(private val activity: ImageCaptureActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                // A null imageCapture means the click is ignored.
                val capture = activity.imageCapture ?: return
                // The millisecond timestamp in the name keeps successive photos from overwriting
                // each other in cacheDir.
                val file = File(activity.cacheDir, "capture_" + System.currentTimeMillis() + ".jpg")
                capture.takePicture(ImageCapture.OutputFileOptions.Builder(file).build(),
                    ContextCompat.getMainExecutor(activity), CaptureResultCallback(activity, 2))
            }
            // From API 30 (R) the photo picker request is launched; older versions launch the
            // legacy launcher with a MIME type string instead.
            1 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.permissionLauncher?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            } else {
                activity.legacyPermissionLauncher?.launch("image/*")
            }
            else -> activity.finish()
        }
    }
}

/** A picked image (kinds 0, 1) or a taken photo (kind 2) goes on to the crop screen. */
class CaptureResultCallback(private val activity: ImageCaptureActivity, private val kind: Int) :
    ActivityResultCallback<android.net.Uri?>, ImageCapture.OnImageSavedCallback {
    override fun onActivityResult(result: android.net.Uri?) {
        // A cancelled pick delivers null and is ignored.
        result?.let { activity.imageSaved(it) }
    }

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        // A null savedUri skips the hand-off to the crop screen.
        outputFileResults.savedUri?.let { activity.imageSaved(it) }
    }

    override fun onError(exception: ImageCaptureException) {
        Toast.makeText(activity, R.string.capture_failed, Toast.LENGTH_SHORT).show()
    }
}

/** Buttons that need no screen state beyond their view. */
object StaticClickAction {
    /** The capture screen's flash: on or off. */
    val toggleFlash: (View) -> Unit = { view ->
        view.isSelected = !view.isSelected
        (view.context as? ImageCaptureActivity)?.imageCapture?.flashMode =
            if (view.isSelected) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
    }

    /** The crop screen's swap of the two languages. */
    val swapLanguages: (View) -> Unit = { AppUtils.saveLanguagePreferences() }
}
