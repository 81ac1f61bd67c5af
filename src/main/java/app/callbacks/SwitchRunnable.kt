package app.callbacks

import android.util.Log

import com.seltavia.aitranslator.ui.features.image_translate.ImageCaptureActivity

/**
 * Runs one of several deferred actions, chosen by [action], on [target] with [argument].
 */
class SwitchRunnable(val action: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Takes the same values as the primary constructor with the action last, so both forms build
     * identical instances.
     */
    constructor(argument: String?, target: Any?, action: Int) : this(action, target, argument)

    /**
     * Each branch casts target and argument to its own types, so a pair built for another action
     * throws ClassCastException here. Action 20 binds the camera of ImageCaptureActivity.
     */
    override fun run() {
        when (action) {
            20 -> {
                val cameraProviderFuture = target as java.util.concurrent.Future<*>
                val activity = argument as ImageCaptureActivity
                // get() is outside the try, so a failed provider future throws out of run instead
                // of being logged.
                val cameraProvider = cameraProviderFuture.get() as androidx.camera.lifecycle.ProcessCameraProvider
                val preview = androidx.camera.core.Preview.Builder().build()
                preview.setSurfaceProvider(activity.binding.previewView.surfaceProvider)
                val cameraSelector = androidx.camera.core.CameraSelector.DEFAULT_BACK_CAMERA
                try {
                    // Everything is unbound first so only the capture and preview use cases end up
                    // bound to this activity.
                    cameraProvider.unbindAll()
                    // Binds the back camera with both use cases to the activity lifecycle.
                    cameraProvider.bindToLifecycle(activity, cameraSelector, activity.imageCapture!!, preview)
                } catch (e: Exception) {
                    // A binding failure is only logged; the activity stays open without a camera.
                    Log.e("ImageCaptureActivity", "Use case binding failed", e)
                }
            }
        }
    }
}
