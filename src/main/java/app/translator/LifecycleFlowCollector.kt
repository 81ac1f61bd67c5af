/*
 * Collects a string flow into a callback through a ConsumeFlowContinuation, but only while the
 * fragment is at least STARTED, and suspends until the lifecycle is destroyed.
 */
package app.translator

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleFlowCollector(
    private val fragment: Fragment,
    private val flow: Flow<String>,
    private val collector: (Any?) -> Unit
) {

    suspend fun run() {
        // One continuation is built and reused, and each restart calls run again, which collects
        // the flow anew.
        val consume = ConsumeFlowContinuation(flow, collector)
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { consume.run() }
    }
}
