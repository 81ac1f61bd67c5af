/*
 * Lifecycle-aware flow collection plus a grid RecyclerView helper. collectWhileStarted launches in
 * the owner's lifecycleScope and uses repeatOnLifecycle. That cancels collection when the owner
 * drops below STARTED, starts a fresh collect each time it returns, and ends for good when the
 * owner is destroyed.
 */
package util

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Flow collection bound to a lifecycle, and a grid list's setup. */
object FlowUtils {
    @JvmStatic
    fun setupGrid(recyclerView: RecyclerView, context: Context, spanCount: Int, adapter: RecyclerView.Adapter<*>) {
        recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        recyclerView.adapter = adapter
    }

    /** Collects [flow] while the fragment's view is at least started. */
    @JvmStatic
    fun <T> collectWhileViewStarted(fragment: Fragment, flow: Flow<T>, block: (T) -> Any?) {
        // viewLifecycleOwner throws when the fragment has no view, so call this only between
        // onCreateView and onDestroyView.
        collectWhileStarted(fragment.viewLifecycleOwner, flow, block)
    }

    /** Collects [flow] while [owner] is at least started. */
    @JvmStatic
    fun <T> collectWhileStarted(owner: LifecycleOwner, flow: Flow<T>, block: (T) -> Any?) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { block(it) } }
        }
    }
}
