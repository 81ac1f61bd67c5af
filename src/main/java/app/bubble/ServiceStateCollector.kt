/*
 * Collects the service's accessibilityEnabledFlow into a ServiceStateCollectorAction with kind 5,
 * suspending in run for as long as collection lasts.
 */
package app.bubble

import app.accessibility.accessibilityEnabledFlow
import app.collectors.ServiceStateCollectorAction
import com.seltavia.aitranslator.service.BubbleTranslateService

class ServiceStateCollector(
    private val service: BubbleTranslateService
) {
    suspend fun run() {
        val flow = accessibilityEnabledFlow(service)
        ServiceStateCollectorAction(service, 5).let { collector ->
            flow.collect(collector)
        }
    }
}
