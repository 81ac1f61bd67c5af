/*
 * Builds a scope on the Default dispatcher. Its SupervisorJob keeps one failed child from
 * cancelling the others, and the caller owns its cancellation.
 */
package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object CoroutineLaunchers {
    /** A scope for work that outlives any screen. */
    fun createScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
