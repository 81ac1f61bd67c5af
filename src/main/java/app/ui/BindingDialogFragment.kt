/*
 * Dialog fragment base that inflates a view binding when the dialog is created and serves its root
 * as the content view. On start, the window is sized to a fraction of the screen width with a
 * wrapped height. A DialogLayoutListener then caps the height once layout has run.
 */
package app.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import util.UiUtils

abstract class BindingDialogFragment<VB : ViewBinding?>(
    val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : DialogFragment() {

    /**
     * Is non-null from onCreateDialog onward, and binding throws NullPointerException if read
     * before then.
     */
    var _binding: VB? = null
    val binding: VB get() = _binding!!

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflating with no parent happens before super, so onCreateView can return this root.
        _binding = bindingInflater.invoke(layoutInflater, null, false)
        return super.onCreateDialog(savedInstanceState)
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The transparent window background lets the binding's own background set the visible
        // shape.
        return _binding!!.root
    }

    final override fun onStart() {
        super.onStart()
        adjustDialogSize()
    }

    fun showIn(fragmentManager: FragmentManager) {
        // Passes the fragment's current tag, which can be null before the fragment has been added.
        show(fragmentManager, tag)
    }

    /**
     * Returns true when UiUtils.isTablet reports a tablet, which selects the narrower width.
     */
    open fun isCompactLayout(): Boolean = UiUtils.isTablet(requireContext())

    open fun adjustDialogSize() {

        val window = dialog?.window ?: return
        val displayMetrics = resources.displayMetrics
        val context = requireContext()
        val isCompact = isCompactLayout()
        val widthPercent = if (isCompact) 0.4f else 0.85f
        // For example, a 1080 px wide screen gives 432 px when compact or 918 px otherwise.
        val fixedWidth = (displayMetrics.widthPixels * widthPercent).toInt()
        val wrappedHeight = ViewGroup.LayoutParams.WRAP_CONTENT

        window.setLayout(fixedWidth, wrappedHeight)

        // The height is only known after layout, so the listener with kind 0 measures the root and
        // caps it.
        _binding!!.root.viewTreeObserver.addOnGlobalLayoutListener(
            DialogLayoutListener(
                host= this,
                isCompact= isCompact,
                metrics= displayMetrics,
                window= window,
                width= fixedWidth,
                kind = 0
            )
        )
    }
}
