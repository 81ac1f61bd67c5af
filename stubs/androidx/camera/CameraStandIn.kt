// Stand-in for CameraX (androidx.camera:camera-core/-lifecycle/-view, not on Maven Central): the device is a
// stand-in too. Binding does nothing; takePicture writes a plain grey JPEG to the requested file and
// reports it saved. Only the members the app calls.
@file:JvmName("CameraStandIn")

package androidx.camera.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executor

interface Camera

abstract class UseCase

class CameraSelector private constructor(val lensFacing: Int) {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector(1)
    }
}

class Preview private constructor() : UseCase() {
    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: Any)
    }

    var surfaceProvider: SurfaceProvider? = null
        private set

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        surfaceProvider = provider
    }

    class Builder {
        fun build() = Preview()
    }
}

class ImageCaptureException(val imageCaptureError: Int, message: String, cause: Throwable?) : Exception(message, cause)

class ImageCapture private constructor(val captureMode: Int) : UseCase() {
    var flashMode: Int = FLASH_MODE_OFF

    class Builder {
        private var mode = CAPTURE_MODE_MINIMIZE_LATENCY
        fun setCaptureMode(mode: Int) = apply { this.mode = mode }
        fun build() = ImageCapture(mode)
    }

    class OutputFileOptions private constructor(val file: File) {
        class Builder(private val file: File) {
            fun build() = OutputFileOptions(file)
        }
    }

    class OutputFileResults(val savedUri: Uri?)

    interface OnImageSavedCallback {
        fun onImageSaved(outputFileResults: OutputFileResults)
        fun onError(exception: ImageCaptureException)
    }

    fun takePicture(options: OutputFileOptions, executor: Executor, callback: OnImageSavedCallback) {
        // Unlike CameraX, no camera opens: captureMode, flashMode and the binding are ignored, and
        // a failure is reported with error code 0.
        executor.execute {
            try {
                val picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
                picture.eraseColor(Color.LTGRAY)
                FileOutputStream(options.file).use { picture.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                callback.onImageSaved(OutputFileResults(Uri.fromFile(options.file)))
            } catch (e: Exception) {
                callback.onError(ImageCaptureException(0, e.message ?: "capture failed", e))
            }
        }
    }

    companion object {
        const val CAPTURE_MODE_MAXIMIZE_QUALITY = 0
        const val CAPTURE_MODE_MINIMIZE_LATENCY = 1
        const val FLASH_MODE_AUTO = 0
        const val FLASH_MODE_ON = 1
        const val FLASH_MODE_OFF = 2
    }
}
