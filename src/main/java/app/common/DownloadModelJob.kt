/*
 * Downloads one language model and keeps its entry in _selectedLanguages in step. The entry is
 * first marked DOWNLOADING, then the repository download is awaited, then the entry is set to
 * DOWNLOADED or IDLE. onResult gets the downloaded copy only on success, and onDone runs only on
 * failure. Entries are matched by languageTag, and a tag with no entry is left untouched.
 */
package app.common

import app.model.DownloadResult
import app.model.DownloadStatus
import app.model.LanguageModelItem
import kotlinx.coroutines.flow.update

suspend fun LanguageViewModel.downloadModelJob(
    model: LanguageModelItem,
    onResult: (LanguageModelItem) -> Unit,
    onDone: () -> Unit,
) {
    // ── mark MODEL as downloading ──────────────────────────────────────────
    _selectedLanguages.update { value ->
        val current = value.toMutableMap()
        current[model.languageTag]?.let { info ->
            current[model.languageTag] =
                info.copy(item = info.item.copy(downloadState = DownloadStatus.DOWNLOADING))
        }
        current
    }

    // ── kick off repository.downloadModel ───────────────────────────────────
    val status = if (repository.downloadModel(model) is DownloadResult.Success) {
        onResult(model.copy(downloadState = DownloadStatus.DOWNLOADED))
        DownloadStatus.DOWNLOADED
    } else {
        onDone()
        DownloadStatus.IDLE
    }

    // ── mark MODEL as idle / downloaded ──────────────────────────────────────
    _selectedLanguages.update { value ->
        val current = value.toMutableMap()
        current[model.languageTag]?.let { info ->
            current[model.languageTag] =
                info.copy(item = info.item.copy(downloadState = status))
        }
        current
    }
}
