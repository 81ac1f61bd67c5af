/*
 * Collects every expandState emission into a BubbleEventCollector built with kind 3.
 */
package app.bubble

import app.translator.BubbleEventCollector
import com.seltavia.aitranslator.service.BubbleTranslateService

class PositionChangeObserver(
    private val service: BubbleTranslateService
) {
    suspend fun run() {
        service.expandState.collect(BubbleEventCollector(service, 3))
    }
}
