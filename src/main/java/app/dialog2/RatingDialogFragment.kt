/*
 * Shows a rating prompt whose width follows the screen size. Its buttons store the rating choice
 * and open the store page, start the feedback screen, or go to a ClickDispatcher. adjustDialogSize
 * sets the window size and then registers a DialogLayoutListener on the root's view tree, passing
 * it the same width and tablet flag.
 */
package app.dialog2

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.common.ClickDispatcher
import databinding.FragmentRatingDialogBinding
import app.ui.BindingDialogFragment
import app.ui.DialogLayoutListener
import util.UiUtils
import util.ViewUtils

class RatingDialogFragment() : BindingDialogFragment<FragmentRatingDialogBinding>(FragmentRatingDialogBinding::inflate) {


    /**
     * Width is 40% of the screen when UiUtils.isTablet reports true, otherwise 90%, and height wraps the
     * content. A 1080 px wide screen gives 432 px or 972 px.
     */
    override fun adjustDialogSize() {
        dialog?.window?.let { window ->
            val displayMetrics = resources.displayMetrics
            val context = requireContext()
            val isTablet = UiUtils.isTablet(context)

            val fraction = if (isTablet) {
                0.4f}
            else{
                0.9f
            }

            val targetWidth = (displayMetrics.widthPixels * fraction).toInt()
            val targetHeight = WindowManager.LayoutParams.WRAP_CONTENT

            window.setLayout(targetWidth, targetHeight)

            // The listener receives the width computed above rather than deriving its own, so both
            // steps use the same fraction.
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(
                DialogLayoutListener(this, isTablet, displayMetrics, window, targetWidth, 1)
            )
        }
    }


    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)
        val dialog = this
        val closeButtonListener = ClickDispatcher(dialog, 14)
        // The close button uses a plain setOnClickListener. The two answer buttons go through
        // ViewUtils.setOnSafeClickListener instead.
        dialog.binding.closeButton.setOnClickListener(closeButtonListener)
        // Good writes KEY_IS_RATING as true before opening the store page, while Not really starts
        // FeedbackActivity. Both then dismiss the dialog.
        ViewUtils.setOnSafeClickListener(RatingDialogGoodListener(), dialog.binding.btnGood)
        ViewUtils.setOnSafeClickListener(RatingDialogNotReallyListener(), dialog.binding.btnNotReally)
    }

}
