package app.ui.pager

import androidx.viewpager2.widget.ViewPager2
import com.seltavia.aitranslator.ui.features.translate_history.mix.MixHistoryActivity

// Page callback whose behaviour depends on kind; kind 2 leaves selection mode on the first page.
class PageChangeDispatcher(
    val target: Any,
    val kind: Int
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val self = this.target
        when (this.kind) {
            2 -> {
                if (position == 0) {
                    val activity = self as MixHistoryActivity
                    val viewModel = activity.viewModel
                    viewModel.exitSelectionMode()
                }
            }
        }
    }
}
