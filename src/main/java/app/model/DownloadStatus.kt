/*
 * Download states plus a two-case download result; LanguageRepository assigns only IDLE or
 * DOWNLOADED when listing.
 */
package app.model

/** A language model's download state in the picker. */
enum class DownloadStatus { IDLE, DOWNLOADING, DOWNLOADED }

/** The outcome of LanguageRepository.downloadModel. */
sealed class DownloadResult {
    object Success : DownloadResult()
    class Failure(val error: Throwable) : DownloadResult()
}
