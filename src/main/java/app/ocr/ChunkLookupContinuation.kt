/*
 * Passes one chunk of text, with its tag and model, to holder.translate and returns that string.
 */
package app.ocr

import translation.TranslationService

suspend fun lookupChunk(
    holder: TranslationService,
    text: String,
    langTag: String,
    model: String
): String {
    return holder.translate(text, langTag, model)
}
