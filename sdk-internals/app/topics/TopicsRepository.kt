/*
 * Builds a topics repository only on devices whose SDK extension level supports the topics system
 * service, and runs each topics request as a coroutine on the IO dispatcher, exposed as a
 * FutureResult.
 */
package app.topics

import concurrent.FutureResult
import util.FileProviderUtil
import sdk.SdkExtensions
import coroutines.AppDispatchers
import coroutines.CoroutineLaunchers
import dispatch.IoDispatcher
import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import topics.TopicsManagerService
import topics.TopicsRequest
import topics.TopicsService

class TopicsRepository(
    private val topicsService: TopicsService,
) {

    fun fetchTopics(request: TopicsRequest): FutureResult<*> {
        val dispatcher = AppDispatchers.default
        val scope = CoroutineLaunchers.buildScope(IoDispatcher.dispatcher)

        // The coroutine future is converted so callers receive a FutureResult rather than a
        // coroutine type.
        return FileProviderUtil.toFutureResult(CoroutineLaunchers.future(scope) {
            topicsService.getTopics(request)
        })
    }

    companion object {
        @JvmStatic
        fun fromContext(context: Context): TopicsRepository? {
            // Extension level 5 or higher passes 1 to TopicsManagerService, exactly 4 passes 0,
            // and anything below R or below 4 gives null, so callers must handle a null
            // repository.
            val topicsManager: TopicsManagerService? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.extensionVersion() >= 5) {
                    context.getSystemService(TopicsManager::class.java).let { TopicsManagerService(it, 1) }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && SdkExtensions.extensionVersion() == 4) {
                    context.getSystemService(TopicsManager::class.java)
                        .let { TopicsManagerService(it, 0) }
                } else {
                    null
                }


            return topicsManager?.let { TopicsRepository(it) }
        }
    }
}
