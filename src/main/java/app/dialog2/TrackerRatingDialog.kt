/*
 * Sizes the rating dialog to the screen and wires its three buttons. Close goes through
 * ClickDispatcher; good and bad each have a listener of their own.
 */
package app.dialog2

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.binding.TrackerRatingBinding
import app.common.ClickDispatcher
import app.ui.BindingDialogFragment
import app.ui.DialogLayoutListener
import util.UiUtils

/** The rating sheet the translator shows once, after the second translation. */
class TrackerRatingDialog : BindingDialogFragment<TrackerRatingBinding>(TrackerRatingBinding::inflate) {

    override fun adjustDialogSize() {
        // Returns without doing anything while the dialog has no window.
        val window = dialog?.window ?: return
        val displayMetrics = resources.displayMetrics
        val isTablet = UiUtils.isTablet(requireContext())
        // The width is a share of the screen: 40% on tablets and 90% on phones. For example, a
        // phone 1080 px wide gives 972 px.
        val targetWidth = (displayMetrics.widthPixels * if (isTablet) 0.4f else 0.9f).toInt()
        window.setLayout(targetWidth, WindowManager.LayoutParams.WRAP_CONTENT)
        // The height is left to wrap its content. The layout listener receives the same width,
        // metrics and tablet flag for use on each layout pass.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            DialogLayoutListener(this, isTablet, displayMetrics, window, targetWidth, 2)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener(ClickDispatcher(this, 15))
        binding.btnGood.setOnClickListener(TrackerDialogGoodListener())
        binding.btnBad.setOnClickListener(TrackerDialogBadListener())
    }
}
