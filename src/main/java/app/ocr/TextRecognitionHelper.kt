package app.ocr

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.SystemClock
import android.view.LayoutInflater
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import com.google.android.gms.internal.mlkit_vision_text_common.zzun
import com.google.mlkit.common.sdkinternal.MlKitContext
import app.binding.IconTextBinding
import kotlinx.coroutines.tasks.await
import java.util.Collections
import java.util.concurrent.Executor

class TextRecognitionHelper {
    suspend fun recognizeText(bitmap: Bitmap): Map<Rect, s6.d_2>? {
        // Any exception ends recognition with null. This lets callers tell failure apart from an
        // empty map, which means no boxed blocks.
        try {
            // The start time is captured before recognition and passed with the bitmap size to the
            // logging call below.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val BitmapInputNode = q6.a_2(bitmap)

            val height: Int = bitmap.height
            val width: Int = bitmap.width
            val byteCount: Int = bitmap.allocationByteCount

            val metadata = zzms.zzb("vision-common")
            zzmu.zza(
                metadata,
                -1,
                1,
                elapsedRealtime,
                height,
                width,
                byteCount,
                0
            )
            val awaitResult = createRecognizer().a(BitmapInputNode).await() as s6.e_2
            val map = LinkedHashMap<Rect, s6.d_2>()
            // Only blocks with a bounding box are kept.
            for (block in Collections.unmodifiableList(awaitResult.a)) {
                val rect = block.a as Rect?
                if (rect != null) {
                    // Blocks with equal bounding boxes share a key, so a later block replaces an
                    // earlier one.
                    map[rect] = block
                }
            }
            return map
        } catch (exception: Exception) {
            return null
        }
    }

    companion object {
        @JvmStatic
        fun showCopiedToast(context: Context) {
            val message = context.getString(R.string.message_copied_text_to_clipboard)
            val toast = Toast(context)
            // 0 is Toast.LENGTH_SHORT.
            toast.setDuration(0)
            val IconTextBinding = IconTextBinding.inflate(
                LayoutInflater.from(context)
            )
            IconTextBinding.imvIcon.setImageResource(R.drawable.ic_baseline_content_copy_24)
            IconTextBinding.tvTitle.setText(message)
            val colorStateList = ContextCompat.getColorStateList(
                context,
                R.color.backgroundPrimary_selector
            )
            val root = IconTextBinding.root
            // The tint is applied to the inflated root because that root replaces the toast's
            // default view.
            root.backgroundTintList = colorStateList
            toast.setView(root)
            toast.show()
        }

        @JvmStatic
        fun createRecognizer(): w6.f_2 {
            val language = com.bumptech.glide.d_2.m()
            // Recognizer options are chosen by the script of the current language.
            val options: s6.g_2 = when (language) {
                "zh" -> u6.a_2()
                "ja", "ko" -> x6.a_2()
                "hi" -> v6.a_2()
                else -> y6.a_2()
            }
            // The factory is looked up by the options instance, so the chosen options decide which
            // recognizer is built.
            val registry = MlKitContext.getInstance().get(w6.g_2::class.java)
            val factory = registry.a[options] as w6.a_2
            val executorSelector = registry.b
            // The executor from the options is used when present. Otherwise the registry's default
            // executor is used.
            val executor: Executor = options.a() ?: executorSelector.a.get() as Executor
            val loggingTag = zzun.zzb(options.b())
            return w6.f_2(factory, executor, loggingTag, options)
        }
    }
}
