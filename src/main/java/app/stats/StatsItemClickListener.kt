/*
 * Stores the clicked position in the activity view model's selectedMonth value; the adapter, view
 * and id arguments go unused.
 */
package app.stats

import android.view.View
import android.widget.AdapterView
import com.seltavia.aitranslator.ui.features.stats.StatsActivity

class StatsItemClickListener(
    private val activity: StatsActivity
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        adapter: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        activity.viewModel.selectedMonth.value = position
    }
}
