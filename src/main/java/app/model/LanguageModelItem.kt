/*
 * A language tag paired with its download state, IDLE unless given.
 */
package app.model

data class LanguageModelItem(
    val languageTag: String,
    val downloadState: DownloadStatus = DownloadStatus.IDLE,
)
