/*
 * Collects an on/off flow for the bubble service and acts according to kind. With kind 5, a false
 * value removes the service's views; true values and all other kinds do nothing.
 */
package app.collectors

import com.seltavia.aitranslator.service.BubbleTranslateService
import kotlinx.coroutines.flow.FlowCollector

/** The accessibility setting, by kind; kind 5: the bubble goes away once its service is switched off. */
class ServiceStateCollectorAction(
    private val service: BubbleTranslateService,
    private val kind: Int,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (kind == 5 && !value) service.removeAllViews()
    }
}
