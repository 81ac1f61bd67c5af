/*
 * One delete on the history DAO, made a suspend call so the batch can await it.
 */
package app.fetch

import app.store.dao.TranslateHistoryDao

class DeleteByTimestampJob(
    private val holder: TranslateHistoryDao,
    private val pageId: Long
) {
    /**
     * The page id is passed through unchanged as the timestamp key for the delete.
     */
    suspend fun run() {
        holder.deleteByTimestamp(pageId)
    }
}
