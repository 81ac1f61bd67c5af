/*
 * Collects a shared flow into the callback through a kind 0 collector. A SharedFlow never
 * completes, so run returns Nothing and ends only by cancellation or an exception.
 */
package app.translator

import kotlinx.coroutines.flow.SharedFlow

class FlowCollectContinuation(
    private val flow: SharedFlow<*>,
    private val collector: (Any?) -> Unit
) {
    suspend fun run(): Nothing {
        flow.collect(BubbleEventCollector(collector, 0))
    }
}
