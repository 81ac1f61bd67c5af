package app.bubble

import app.accessibility.AccessibilityObserverJob
import app.collectors.ServiceStateCollectorAction
import com.seltavia.aitranslator.service.BubbleTranslateService
import fa.Z_2

class ServiceStateCollector(
    private val service: BubbleTranslateService
) {
    /**
     * Suspends while the flow emits, passing each value to the collector.
     */
    suspend fun run() {
        val flow = Z_2.g(AccessibilityObserverJob(service))
        ServiceStateCollectorAction(service, 5).let { collector ->
            flow.collect(collector)
        }
    }
}
