/*
 * Names two shared dispatchers: IO for blocking work such as disk and network, Default for
 * CPU-bound work.
 */
package coroutines

import kotlinx.coroutines.Dispatchers

object AppDispatchers {
    val background = Dispatchers.IO
    val default = Dispatchers.Default
}
