package ocr

import android.graphics.Rect
import app.ocr.mapEntries
import com.google.mlkit.vision.text.Text
import kotlinx.coroutines.coroutineScope
import translation.TranslationService

/** The recognized blocks translated, line by line, keyed by their boxes. */
@Suppress("UNCHECKED_CAST")
suspend fun translateEntries(blocks: Map<*, *>, translator: TranslationService, from: String, to: String): Map<Rect, String> =
    coroutineScope { mapEntries(this, blocks as Map<Rect, Text.TextBlock>, translator, from, to) }
