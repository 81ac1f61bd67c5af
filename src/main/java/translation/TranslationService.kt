/*
 * The function is suspending, so callers invoke it from a coroutine.
 */
package translation

/** Translates text between two language codes. */
interface TranslationService {
    suspend fun translate(text: String, sourceLanguage: String, targetLanguage: String): String
}
