/*
 * Click, result and insets handlers for the crop and image translate screens, each choosing its
 * behaviour by an integer kind. On the translate screen, TranslateClickAction kind 1 runs
 * translateText in the screen's lifecycleScope. Once that job ends, a kind 4 instance paints each
 * translated block over a copy of originalBitmap and stores the copy as processedBitmap.
 * OriginalToggleListener then switches between that bitmap and the original. CropScreenCallback
 * passes a RESULT_OK from the screen it launched on up the chain.
 */
package imageactions

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.CompoundButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.ads.startActivityWithAd
import com.seltavia.aitranslator.ui.features.download_model.DownloadModelActivity
import com.seltavia.aitranslator.ui.features.image_translate.CropImageActivity
import com.seltavia.aitranslator.ui.features.image_translate.ImageTranslateActivity
import kotlinx.coroutines.launch
import util.ContextUtils
import views.ViewUtils

/** The crop screen's buttons: 0 back, 1 rotate, 2 crop and translate, 3/4 the source/target language. */
class CropClickAction(private val activity: CropImageActivity, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> activity.finish()
            1 -> activity.binding.cropImageView.rotateImage(90)
            2 -> {
                // The progress view is shown before the asynchronous crop starts, so it stays
                // visible while the crop runs.
                ViewUtils.show(activity.binding.progress)
                activity.binding.cropImageView.croppedImageAsync()
            }
            3 -> activity.startActivityWithAd(DownloadModelActivity.createSourceModelIntent(activity), false)
            else -> activity.startActivityWithAd(DownloadModelActivity.createTargetModelIntent(activity), false)
        }
    }
}

/** The crop screen: pads its content by the system bars; a finished translation screen closes it too. */
class CropScreenCallback(private val activity: CropImageActivity) : ActivityResultCallback<ActivityResult>, OnApplyWindowInsetsListener {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        (v.parent as? View ?: v).setPadding(bars.left, bars.top, bars.right, bars.bottom)
        return insets
    }
}

/** The translated image's switch: checked shows the original photo. */
class OriginalToggleListener(private val activity: ImageTranslateActivity, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // When the switch is unchecked and nothing has been drawn yet, a null processedBitmap
        // falls back to the original.
        activity.showImage(if (isChecked) activity.originalBitmap else activity.processedBitmap ?: activity.originalBitmap)
    }
}

/**
 * The translated image's actions: 0 copies the translation, 1 translates again, 2 back, 3 home (closes the
 * capture screens too); kind 4 ends a translation run by drawing the translated lines over their boxes.
 */
class TranslateClickAction(private val activity: ImageTranslateActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> ContextUtils.copyText(activity, activity.translatedText?.values?.joinToString("\n"))
            // invokeOnCompletion fires on success, failure or cancellation, so the drawing step
            // runs after every translation attempt.
            1 -> activity.lifecycleScope.launch { activity.translateText() }.invokeOnCompletion(TranslateClickAction(activity, 4))
            2 -> activity.finish()
            3 -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            else -> drawTranslations()
        }
    }

    private fun drawTranslations() {
        val original = activity.originalBitmap ?: return
        val translated = activity.translatedText ?: return
        // Drawing on a mutable ARGB_8888 copy leaves originalBitmap untouched for the
        // original-image switch.
        val bitmap = original.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)
        val box = Paint().apply { color = Color.WHITE }
        val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
        for ((key, value) in translated) {
            val rect = key as Rect
            val lines = value.toString().split("\n")
            canvas.drawRect(rect, box)
            // Each line gets an equal share of the box height, scaled by 0.8: a 60 px box with two
            // lines gives 24 px text.
            text.textSize = (rect.height().toFloat() / lines.size.coerceAtLeast(1)) * 0.8f
            // Baselines sit one text size apart, measured from the box top: with 24 px text the
            // lines land at top+24 and top+48.
            lines.forEachIndexed { i, line ->
                canvas.drawText(line, rect.left.toFloat(), rect.top + text.textSize * (i + 1), text)
            }
        }
        activity.processedBitmap = bitmap
        // Completion handlers may run off the main thread, so the view update is posted to the UI
        // thread, and the switch's current state decides which bitmap is shown.
        activity.runOnUiThread { activity.showImage(if (activity.binding.switchOriginal.isChecked) original else bitmap) }
    }
}
