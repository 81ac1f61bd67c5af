package app.fetch

import app.store.dao.TranslationHistoryClient

class RemoteFetchJob(
    private val holder: TranslationHistoryClient,
    private val pageId: Long
) {
    /**
     * The page id is passed through unchanged as the timestamp key for the delete.
     */
    suspend fun run() {
        holder.deleteByTimestamp(pageId)
    }
}
