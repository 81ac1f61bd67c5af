package app.translator

import fa.U_2

class FlowCollectContinuation(
    private val flow: U_2<*>,
    private val collector: (Any?) -> Unit
) {
    /**
     * Returns Nothing, so this only ends by throwing, for example on cancellation.
     */
    suspend fun run(): Nothing {
        flow.collect(BubbleEventCollector(collector, 0))
    }
}
