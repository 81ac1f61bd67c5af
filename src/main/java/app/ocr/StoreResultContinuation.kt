/*
 * Produces the text for one block by running splitAndJoin on the IO dispatcher, then puts it into
 * the shared map under that block's rectangle.
 */
package app.ocr

import android.graphics.Rect
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.mlkit.vision.text.Text
import translation.TranslationService

suspend fun storeResult(
    holder: TranslationService,
    block: Text.TextBlock,
    langTag: String,
    model: String,
    map: MutableMap<Rect, String>,
    rect: Rect
) {
    val value: String = withContext(Dispatchers.IO) {
        // The withContext scope is passed on, so the per-line jobs run on IO and finish before
        // withContext returns.
        splitAndJoin(this, block, holder, langTag, model)
    }
    map.put(rect, value)
}
