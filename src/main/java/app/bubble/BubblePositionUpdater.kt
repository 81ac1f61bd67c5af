/*
 * Looks for text under the bubble's corner after it moves and starts a translation when the found
 * text changes. The node search runs on Dispatchers.Default, and its result is compared with
 * service.foundTextNode, so a new showTranslationJob replaces pendingJob only when the bounds
 * differ.
 */
package app.bubble

import kotlinx.coroutines.Dispatchers
import com.seltavia.aitranslator.service.BubbleTranslateService
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BubblePositionUpdater(
    private val x: Int,
    private val y: Int,
    private val service: BubbleTranslateService
) {
    suspend fun run() {
        // Clamp the position into 0..screenWidth and 0..screenHeight so the probe stays on screen.
        val endX = x.coerceIn(0, service.screenWidth.value)
        val endY = y.coerceIn(0, service.screenHeight.value)
        // Tìm text tại góc dưới-phải của bong bóng
        val touchX = endX + service.collapsedView.root.width
        val touchY = endY + service.collapsedView.root.height
        val content = withContext(Dispatchers.Default) { NodeContentFinder(service, touchX, touchY).invoke() }
        if (content != null) {
            if (content.bounds != service.foundTextNode?.bounds) {
                service.pendingJob?.cancel(null)
                service.pendingJob = service.mainScope.launch { showTranslationJob(service, content) }
            }
            service.foundTextNode = content
        }
    }
}
