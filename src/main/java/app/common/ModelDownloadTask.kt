/*
 * Runs one model download on behalf of the view model. It marks the model's entry DOWNLOADING in
 * the shared models flow and awaits the repository download. It then reports the outcome through
 * one of two callbacks and writes DOWNLOADED or IDLE back into the map.
 */
package app.common

import app.model.DownloadStatus
import app.model.LanguageModelItem
import app.result.Success
import kotlinx.coroutines.flow.update

class ModelDownloadTask(
    private val viewModel: LanguageViewModel,
    private val model: LanguageModelItem,
    private val onUpdated: (LanguageModelItem) -> Unit,
    private val onFinished: () -> Unit
) {
    suspend fun run() {
        // Mark as downloading
        viewModel.models.update { it.toMutableMap().apply { this[model.languageTag]?.let { item -> this[model.languageTag] = item.copy(downloadState = DownloadStatus.DOWNLOADING) } } }
        val result = viewModel.repository.download(model)
        // On success onUpdated gets a DOWNLOADED copy of the original model. On failure only
        // onFinished runs.
        if (result is Success) {
            val successModel = model.copy(downloadState = DownloadStatus.DOWNLOADED)
            onUpdated.invoke(successModel)
        } else {
            onFinished.invoke()
        }
        // Set state based on result
        viewModel.models.update { it.toMutableMap().apply {
            // If the model's tag is no longer in the map, nothing is written, so a removed entry
            // is not brought back.
            this[model.languageTag]?.let { item ->
                this[model.languageTag] = item.copy(downloadState = if (result is Success) DownloadStatus.DOWNLOADED else DownloadStatus.IDLE)
            }
        } }
    }
}
