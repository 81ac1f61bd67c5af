/*
 * Runs ML Kit text recognition on a bitmap and returns the text blocks keyed by their bounding
 * boxes. The recognizer's script options follow the source language from AppUtils. recognizeText
 * builds a new recognizer through createRecognizer on each call and awaits the recognition task
 * inside the coroutine. The companion also shows a short custom toast saying that text was copied.
 */
package app.ocr

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.binding.IconTextBinding
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import com.seltavia.aitranslator.R
import kotlinx.coroutines.tasks.await
import java.util.Collections
import kotlin.coroutines.cancellation.CancellationException
import util.AppUtils

class TextRecognitionHelper {
    suspend fun recognizeText(bitmap: Bitmap): Map<Rect, Text.TextBlock>? {
        // Any exception but a cancellation, which goes on to the caller, ends recognition with
        // null. This lets callers tell failure apart from an empty map, which means no boxed
        // blocks.
        try {
            // Rotation 0 means the bitmap is treated as already upright.
            val inputImage = InputImage.fromBitmap(bitmap, 0)
            // await suspends until the Task completes; a failed Task throws here and ends in the
            // generic catch.
            val awaitResult = createRecognizer().process(inputImage).await()
            // The LinkedHashMap keeps the blocks in the order the recognizer returned them.
            val map = LinkedHashMap<Rect, Text.TextBlock>()
            // Only blocks with a bounding box are kept.
            for (block in Collections.unmodifiableList(awaitResult.textBlocks)) {
                val rect = block.boundingBox
                if (rect != null) {
                    // Rect equality compares the four edges, so if two blocks share the same box,
                    // only the later one is kept.
                    map[rect] = block
                }
            }
            return map
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (exception: Exception) {
            return null
        }
    }

    companion object {
        /**
         * Builds the toast around an inflated icon-and-title layout instead of plain text and
         * shows it for the short duration.
         */
        @JvmStatic
        fun showCopiedToast(context: Context) {
            val message = context.getString(R.string.message_copied_text_to_clipboard)
            val toast = Toast(context)
            toast.setDuration(Toast.LENGTH_SHORT)
            val binding = IconTextBinding.inflate(
                LayoutInflater.from(context)
            )
            binding.imvIcon.setImageResource(R.drawable.ic_baseline_content_copy_24)
            binding.tvTitle.setText(message)
            val colorStateList = ContextCompat.getColorStateList(
                context,
                R.color.backgroundPrimary_selector
            )
            val root = binding.root
            // The selector tints the root view's background, not the icon or the title.
            root.backgroundTintList = colorStateList
            toast.setView(root)
            toast.show()
        }

        @JvmStatic
        fun createRecognizer(): TextRecognizer {
            // The language is read on every call, so a change of source language applies to the
            // next recognizeText.
            val language = AppUtils.getSourceLanguage()
            // Recognizer options are chosen by the script of the current language.
            val options: TextRecognizerOptionsInterface = when (language) {
                "zh" -> ChineseTextRecognizerOptions.Builder().build()
                "ja", "ko" -> JapaneseTextRecognizerOptions.Builder().build()
                "hi" -> DevanagariTextRecognizerOptions.Builder().build()
                else -> TextRecognizerOptions.DEFAULT_OPTIONS
            }
            // Korean uses the Japanese options, and any code not listed falls back to the Latin
            // default options.
            return TextRecognition.getClient(options)
        }
    }
}
