/*
 * Deletes history rows for a list of ids concurrently: one async job per id in the caller's scope,
 * then a wait for all of them to finish.
 */
package app.fetch

import app.store.dao.TranslateHistoryDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class DeleteByTimestampBatch(
    private val pageIds: List<Number>,
    private val holder: TranslateHistoryDao
) {
    suspend fun run(scope: CoroutineScope) {
        // Each Number is narrowed with toLong, so a fractional id is truncated; for example, 12.9
        // becomes 12.
        val pendingJobs = pageIds.map { number ->
            val pageId = number.toLong()
            // All jobs start together in the caller's scope.
            scope.async {
                DeleteByTimestampJob(holder, pageId).run()
            }
        }

        // Waits for every job and rethrows the first failure.
        pendingJobs.awaitAll()
    }
}
