package app.ocr

import app.bridge.DelegatingAdapter
import mapper.StringResourceMapper
import translation.TranslationEngine

suspend fun lookupChunk(
    holder: DelegatingAdapter,
    text: String,
    langTag: String,
    model: String
): String {
    // Throws ClassCastException if the holder's target is not a TranslationEngine.
    val engine = holder.target as TranslationEngine
    return StringResourceMapper.translateText(engine, text, langTag, model)
}
