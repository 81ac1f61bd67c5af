// Stand-in for ML Kit on-device translation (com.google.mlkit:translate, not on Maven Central): languages,
// models and a Translator that, having no model data, hands the text back unchanged.
package com.google.mlkit.nl.translate

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModel
import com.google.mlkit.common.model.RemoteModelManager
import java.io.Closeable

object TranslateLanguage {
    const val ENGLISH = "en"
    private val ALL = listOf(
        "af", "ar", "be", "bg", "bn", "ca", "cs", "cy", "da", "de", "el", "en", "eo", "es", "et", "fa", "fi", "fr",
        "ga", "gl", "gu", "he", "hi", "hr", "ht", "hu", "id", "is", "it", "ja", "ka", "kn", "ko", "lt", "lv", "mk",
        "mr", "ms", "mt", "nl", "no", "pl", "pt", "ro", "ru", "sk", "sl", "sq", "sv", "sw", "ta", "te", "th", "tl",
        "tr", "uk", "ur", "vi", "zh",
    )

    @JvmStatic
    fun getAllLanguages(): List<String> = ALL

    @JvmStatic
    fun fromLanguageTag(tag: String): String? = tag.substringBefore('-').lowercase().takeIf { it in ALL }
}

class TranslateRemoteModel private constructor(val language: String) : RemoteModel(language) {
    class Builder(private val language: String) {
        fun build() = TranslateRemoteModel(language)
    }
}

class TranslatorOptions(val sourceLanguage: String, val targetLanguage: String) {
    class Builder {
        private var source = TranslateLanguage.ENGLISH
        private var target = TranslateLanguage.ENGLISH
        fun setSourceLanguage(language: String) = apply { source = language }
        fun setTargetLanguage(language: String) = apply { target = language }
        fun build() = TranslatorOptions(source, target)
    }
}

class Translator internal constructor(val options: TranslatorOptions) : Closeable {
    fun downloadModelIfNeeded(): Task<Void> = downloadModelIfNeeded(DownloadConditions())

    /**
     * Both models go straight into the shared RemoteModelManager set, so isModelDownloaded then
     * answers true for them, whereas the SDK fetches the model files over the network and
     * completes its Task later.
     */
    fun downloadModelIfNeeded(conditions: DownloadConditions): Task<Void> {
        val manager = RemoteModelManager.getInstance()
        manager.download(TranslateRemoteModel.Builder(options.sourceLanguage).build(), conditions)
        return manager.download(TranslateRemoteModel.Builder(options.targetLanguage).build(), conditions)
    }

    fun translate(text: String): Task<String> = Tasks.forResult(text)

    override fun close() {}
}

object Translation {
    @JvmStatic
    fun getClient(options: TranslatorOptions) = Translator(options)
}
