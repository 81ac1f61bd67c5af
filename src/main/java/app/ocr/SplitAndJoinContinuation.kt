package app.ocr

import app.bridge.DelegatingAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import s6.d_2

suspend fun splitAndJoin(
    scope: CoroutineScope,
    block: d_2,
    holder: DelegatingAdapter,
    langTag: String,
    model: String
): String {
    // Each line of the block is looked up on its own, then the results are joined again.
    val chunks = (((block.b as String?) ?: "").split("\n")).map { chunk ->
        scope.async { lookupChunk(holder, chunk, langTag, model) }
    }
    // awaitAll keeps the split order, so translated lines stay in place. The first failing lookup
    // fails the whole join. Missing text still yields one empty chunk.
    return chunks.awaitAll().joinToString("\n")
}
