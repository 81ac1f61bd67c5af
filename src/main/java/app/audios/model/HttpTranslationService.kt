/*
 * Adapts the shared translate call to TranslationService for coroutine callers.
 */
package app.audios.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import translation.TranslationService
import translation.translateWithGoogle

/** The app's TranslationService: the HTTP translate endpoint through the shared client. */
class HttpTranslationService(private val client: OkHttpClient) : TranslationService {

    override suspend fun translate(text: String, sourceLanguage: String, targetLanguage: String): String =
        withContext(Dispatchers.IO) { translateWithGoogle(text, sourceLanguage, targetLanguage, client) }
}
