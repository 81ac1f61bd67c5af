package app.ocr

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import com.google.mlkit.vision.text.Text
import translation.TranslationService

suspend fun splitAndJoin(
    scope: CoroutineScope,
    block: Text.TextBlock,
    holder: TranslationService,
    langTag: String,
    model: String
): String {
    // Each line of the block is looked up on its own, then the results are joined again.
    val chunks = ((block.text).split("\n")).map { chunk ->
        scope.async { lookupChunk(holder, chunk, langTag, model) }
    }
    // awaitAll keeps the split order, so translated lines stay in place. The first failing lookup
    // fails the whole join. Missing text still yields one empty chunk.
    return chunks.awaitAll().joinToString("\n")
}
