/*
 * Collects the string flow and hands every value to the callback through a kind 1
 * BubbleEventCollector.
 */
package app.translator

import kotlinx.coroutines.flow.Flow

class ConsumeFlowContinuation(
    private val flow: Flow<String>,
    private val collector: (Any?) -> Unit
) {

    suspend fun run() {
        flow.collect(BubbleEventCollector(collector, 1))
    }
}
