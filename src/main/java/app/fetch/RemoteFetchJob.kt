package app.fetch

import app.store.RepositoryHolder

class RemoteFetchJob(
    private val holder: RepositoryHolder,
    private val pageId: Long
) {
    /**
     * The page id is passed through unchanged as the timestamp key for the delete.
     */
    suspend fun run() {
        holder.repository.deleteByTimestamp(pageId)
    }
}
