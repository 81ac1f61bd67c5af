package com.seltavia.aitranslator.ui.features.image_translate

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.BaseActivity
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.exifinterface.media.ExifInterface
import app.audios.model.HttpTranslationService
import com.seltavia.aitranslator.app.TranslatorApplication
import kotlinx.coroutines.Dispatchers
import translation.TranslationService
import databinding.ActivityImageTranslateBinding
import app.bridge.CallbackDispatcher
import imageactions.OriginalToggleListener
import imageactions.TranslateClickAction
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ocr.TextRecognitionHelper
import ocr.translateEntries
import util.AppUtils
import util.ToastHelper
import util.ViewUtils

class ImageTranslateActivity : BaseActivity() {

    val binding by lazy { ActivityImageTranslateBinding.inflate(layoutInflater) }
    private var recognizedText: Map<*, *>? = null
    var translatedText: Map<*, *>? = null
    private lateinit var ocrHelper: TextRecognitionHelper
    private lateinit var textTranslator: TranslationService
    var originalBitmap: Bitmap? = null
    var processedBitmap: Bitmap? = null

    /**
     * Each call replaces recognizedText, so the latest recognition wins.
     */
    private suspend fun recognizeText(bitmap: Bitmap) {
        recognizedText = ocrHelper.recognizeText(bitmap)
    }

    /**
     * Does nothing when recognition produced null, and translatedText keeps its previous value.
     * The languages are read when this is called, and the translation itself runs on
     * AppDispatchers.background.
     */
    suspend fun translateText() {
        val recognized = recognizedText
        if (recognized != null) {
            val translator = textTranslator
            val firstLanguage = AppUtils.getSourceLanguage()
            val secondLanguage = AppUtils.getTargetLanguage()
            translatedText = withContext(Dispatchers.Default) {
                translateEntries(recognized, translator, firstLanguage, secondLanguage)
            }
        }
    }

    fun showImage(bitmap: Bitmap?) {
        binding.ivImage.setImageBitmap(bitmap)

        if (bitmap == null) {
            ToastHelper.show(2131886692, this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ocrHelper = TextRecognitionHelper()

        textTranslator = HttpTranslationService((application as TranslatorApplication).networkModule.client)

        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.containerLayout, CallbackDispatcher(this, 9))

        // A missing extra yields null, so no path is found and decoding is skipped.
        val imageUri: Uri? = intent.getParcelableExtra(EXTRA_IMAGE_URI)

        val path = imageUri?.path
        if (path != null) run decode@{
            val options = BitmapFactory.Options().apply {
                // Uses 4 bytes per pixel, so a 4000x3000 photo takes 48,000,000 bytes.
                inPreferredConfig = Bitmap.Config.ARGB_8888
            }

            // decodeFile returns null for a missing or undecodable file; showImage then tells the
            // user, and nothing is recognized.
            var rotatedBitmap = BitmapFactory.decodeFile(path, options) ?: return@decode showImage(null)

            val exif = ExifInterface(path)
            // Any other value, including the default 0 when the tag is absent, leaves the bitmap
            // as decoded.
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

            // EXIF orientation values 3, 6 and 8 map to 180, 90 and 270 degrees
            val rotationDegrees = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }

            if (rotationDegrees != 0) {
                val rotateMatrix = Matrix().apply {
                    postRotate(rotationDegrees.toFloat())
                }
                // A 90 or 270 degree turn swaps the dimensions. For example, 4000x3000 becomes
                // 3000x4000. Filtering smooths the resampled pixels.
                rotatedBitmap = Bitmap.createBitmap(
                    rotatedBitmap, 0, 0, rotatedBitmap.width, rotatedBitmap.height, rotateMatrix, true
                )!!
            }

            originalBitmap = rotatedBitmap
            showImage(rotatedBitmap)
            // Captured in a local so the coroutine works on this bitmap even if the field is later
            // reassigned.
            val sourceBitmap = originalBitmap!!
            // Recognition must finish before translation, because translateText reads
            // recognizedText. The job is cancelled with the lifecycle. The completion handler runs
            // on success, failure and cancellation alike.
            lifecycleScope.launch {
                recognizeText(sourceBitmap)
                translateText()
            }.invokeOnCompletion(TranslateClickAction(this, 4))
        }

        binding.switchOriginal.setOnCheckedChangeListener(OriginalToggleListener(this, 0))

        ViewUtils.setOnSafeClickListener(TranslateClickAction(this, 0), binding.ivCopyText)
        ViewUtils.setOnSafeClickListener(TranslateClickAction(this, 1), binding.tvRunTranslate)
        ViewUtils.setOnSafeClickListener(TranslateClickAction(this, 2), binding.toolbar.ivBack)
        ViewUtils.setOnSafeClickListener(TranslateClickAction(this, 3), binding.toolbar.ivHome)
    }

    companion object {
        const val EXTRA_IMAGE_URI = "EXTRA_IMAGE_URI"
    }
}
