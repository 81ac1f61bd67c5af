/*
 * Fragment and Context shorthands: collectFlow ties collection to the fragment's view lifecycle
 * through FlowUtils, and showToast shows a short toast.
 */
package util

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

/** Collects [flow] while the fragment's view is started. */
fun <T> Fragment.collectFlow(flow: Flow<T>, block: (T) -> Any?) = FlowUtils.collectWhileViewStarted(this, flow, block)

fun Context.showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
