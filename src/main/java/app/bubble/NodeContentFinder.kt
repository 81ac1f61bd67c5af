/*
 * Finds the text node at a screen point: returns null when the active window has no root node,
 * otherwise hands the point and an empty Rect to findTextNode.
 */
package app.bubble

import android.graphics.Rect
import com.seltavia.aitranslator.service.BubbleTranslateService

class NodeContentFinder(
    private val service: BubbleTranslateService,
    private val offsetX: Int,
    private val offsetY: Int
) {
    suspend operator fun invoke(): ViewNodeContent? {
        val rootNode = service.rootInActiveWindow ?: return null
        val boundsInScreen = Rect()
        return service.findTextNode(rootNode, offsetX, offsetY, boundsInScreen)
    }
}
