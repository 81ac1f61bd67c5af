/*
 * Turns on edge-to-edge drawing for a ComponentActivity through the androidx activity extension.
 */
package edgetoedge

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

/** Lets a screen draw under the system bars. */
object EdgeToEdgeHelper {
    fun enable(activity: ComponentActivity) = activity.enableEdgeToEdge()
}
