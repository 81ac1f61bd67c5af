/*
 * Collects a string flow into a callback only while the fragment is at least STARTED.
 * repeatOnLifecycle cancels the CollectAllContinuation on stop and starts it again on every
 * restart, and run suspends until the lifecycle is destroyed.
 */
package app.translator

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class FragmentFlowCollector(
    private val fragment: Fragment,
    private val flow: Flow<String>,
    private val collector: (Any?) -> Unit
) {

    suspend fun run() {
        val collectAll = CollectAllContinuation(flow, collector)
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { collectAll.run() }
    }
}
