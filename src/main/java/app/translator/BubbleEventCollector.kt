/*
 * Routes each value emitted by a flow according to a kind fixed at construction. In this code,
 * FlowCollectContinuation, ConsumeFlowContinuation and CollectAllContinuation pass kinds 0, 1 and
 * 2 with a plain callback as the target.
 */
package app.translator

import com.seltavia.aitranslator.service.BubbleTranslateService
import kotlinx.coroutines.flow.FlowCollector

// kind 0..2 forward each value to a plain callback; any other kind drives the bubble service
class BubbleEventCollector(
    private val target: Any,
    private val kind: Int
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val collector = target as (Any?) -> Unit
                collector.invoke(value)
            }
            1 -> {
                val collector = target as (Any?) -> Unit
                collector.invoke(value)
            }
            2 -> {
                val collector = target as (Any?) -> Unit
                collector.invoke(value)
            }
            else -> {
                // Both casts throw ClassCastException if the value is not a BubbleState or the
                // target is not the service, and that exception ends the collection.
                val state = value as BubbleTranslateService.BubbleState
                val service = target as BubbleTranslateService
                service.updateBubbleView(state)
            }
        }
    }
}
