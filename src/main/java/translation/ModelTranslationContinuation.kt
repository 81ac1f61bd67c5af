/*
 * Translates text on-device with an ML Kit translator, optionally downloading the language model
 * first, and falls back to the input text on any failure.
 */
package translation

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.TranslatorOptions

suspend fun translateWithModel(sourceLanguage: String, targetLang: String, text: String, conditions: Boolean): String {
    try {
        val options = TranslatorOptions(Preconditions.checkNotNull(sourceLanguage), Preconditions.checkNotNull(targetLang))
        val translator = Translation.getClient(options)
        // Tasks.await blocks the calling thread until each task completes, and use closes the
        // translator when the block ends.
        return translator.use { trans ->
            // Download Model if needed
            if (conditions) {
                val download_language = trans.downloadModelIfNeeded(DownloadConditions())
                Tasks.await(download_language)
            }
            val result = trans.translate(text)
            Tasks.await(result)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Any error, including a failed download or translation, returns the original text
        // unchanged.
        return text
    }
}
