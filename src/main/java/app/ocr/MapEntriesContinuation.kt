/*
 * Starts one async job in the given scope for each recognized block, and each job stores its
 * block's result under the block's rectangle. The filled map is returned once all jobs have
 * finished.
 */
package app.ocr

import android.graphics.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import com.google.mlkit.vision.text.Text
import translation.TranslationService

suspend fun mapEntries(
    scope: CoroutineScope,
    blocks: Map<Rect, Text.TextBlock>,
    holder: TranslationService,
    langTag: String,
    model: String
): Map<Rect, String> {
    // The map is synchronized because the jobs may write to it at the same time. Entries are added
    // as each job finishes, so their order follows completion and not the input order.
    val map = java.util.Collections.synchronizedMap(LinkedHashMap<Rect, String>())
    val jobs = blocks.map { (rect, block) ->
        scope.async { storeResult(holder, block, langTag, model, map, rect) }
    }
    jobs.awaitAll()
    return map
}
