package app.ocr

import android.graphics.Rect
import app.bridge.DelegatingAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import s6.d_2

suspend fun storeResult(
    holder: DelegatingAdapter,
    block: d_2,
    langTag: String,
    model: String,
    map: MutableMap<Rect, String>,
    rect: Rect
) {
    // Lookups run on the IO dispatcher. This scope waits for every chunk before the value is
    // stored.
    val value: String = withContext(Dispatchers.IO) {
        splitAndJoin(this, block, holder, langTag, model)
    }
    map.put(rect, value)
}
