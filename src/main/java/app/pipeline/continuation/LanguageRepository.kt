/*
 * Lists translation languages with their download state and fetches missing models through ML
 * Kit's RemoteModelManager. Both listings ask the manager for the downloaded set once and mark
 * each tag DOWNLOADED or IDLE against it. The two download methods make the same call and differ
 * only in the result type they return. Every call suspends on the manager's tasks through await.
 */
package app.pipeline.continuation

import android.content.Context
import app.model.DownloadResult
import app.model.DownloadStatus
import app.model.LanguageModelItem
import app.result.Failure
import app.result.ModelResult
import app.result.Success
import app.result.SuccessResult
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateLanguage
import com.google.mlkit.nl.translate.TranslateRemoteModel
import kotlinx.coroutines.tasks.await
import util.AppUtils

/** The translation models: every language, the recent ones, their download through ML Kit's model manager. */
class LanguageRepository(context: Context) {
    private val modelManager = RemoteModelManager.getInstance()

    /**
     * A set turns each membership test below into a hash lookup instead of a scan.
     */
    private suspend fun downloadedTags(): Set<String> =
        modelManager.getDownloadedModels(TranslateRemoteModel::class.java).await().map { it.language }.toSet()

    suspend fun getAllModels(): List<LanguageModelItem> {
        val downloaded = downloadedTags()
        return TranslateLanguage.getAllLanguages().map { tag ->
            LanguageModelItem(tag, if (tag in downloaded) DownloadStatus.DOWNLOADED else DownloadStatus.IDLE)
        }
    }

    /** The recent languages of one side (source or target), the chosen one first. */
    suspend fun getModelsForDirection(isSource: Boolean): List<LanguageModelItem> {
        val current = if (isSource) AppUtils.getSourceLanguage() else AppUtils.getTargetLanguage()
        val key = if (isSource) "recent_source_language" else "recent_target_language"
        // The LinkedHashSet keeps the chosen tag first and drops a repeat of it: current "fr" with
        // recent {"de", "fr"} gives ["fr", "de"].
        val tags = LinkedHashSet<String>().apply {
            add(current)
            addAll(AppUtils.prefs.getStringSet(key, emptySet()).orEmpty())
        }
        val downloaded = downloadedTags()
        return tags.map { LanguageModelItem(it, if (it in downloaded) DownloadStatus.DOWNLOADED else DownloadStatus.IDLE) }
    }

    /**
     * Any exception from the download becomes Failure rather than being thrown; downloadModel does
     * the same with DownloadResult.
     */
    suspend fun download(model: LanguageModelItem): ModelResult = try {
        modelManager.download(remoteModel(model), DownloadConditions()).await()
        Success
    } catch (e: Exception) {
        Failure(e)
    }

    suspend fun downloadModel(model: LanguageModelItem): DownloadResult = try {
        modelManager.download(remoteModel(model), DownloadConditions()).await()
        DownloadResult.Success
    } catch (e: Exception) {
        DownloadResult.Failure(e)
    }

    /** Fetches the model when it is missing; SuccessResult once it is on the device. */
    suspend fun checkStatus(model: LanguageModelItem): ModelResult = try {
        val remote = remoteModel(model)
        // Downloads only when the first check says the model is missing; the second check decides
        // the result, so a model already present costs two checks and no download.
        if (!modelManager.isModelDownloaded(remote).await()) modelManager.download(remote, DownloadConditions()).await()
        if (modelManager.isModelDownloaded(remote).await()) SuccessResult
        else Failure(IllegalStateException("model not downloaded: " + model.languageTag))
    } catch (e: Exception) {
        Failure(e)
    }

    private fun remoteModel(model: LanguageModelItem) = TranslateRemoteModel.Builder(model.languageTag).build()
}
