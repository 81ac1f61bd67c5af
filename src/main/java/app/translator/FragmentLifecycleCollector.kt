/*
 * Runs a caller-supplied suspend block each time the fragment's lifecycle reaches minState and
 * cancels it when the state drops below that. run suspends until the lifecycle is destroyed.
 */
package app.translator

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class FragmentLifecycleCollector(
    private val fragment: Fragment,
    private val minState: Lifecycle.State,
    private val block: suspend CoroutineScope.() -> Unit
) {

    suspend fun run() {
        fragment.repeatOnLifecycle(minState, block)
    }
}
