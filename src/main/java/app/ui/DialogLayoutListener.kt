/*
 * Layout listener that caps a dialog window's height once its content has been measured. It keeps
 * the width it was given and sets the height to WRAP_CONTENT while the measured view fits under a
 * screen-height fraction, or to that fraction otherwise. The kind value decides which dialog class
 * the host is cast to and which view is measured. Each branch removes the listener after its first
 * pass, so the sizing runs once per registration.
 */
package app.ui

import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import app.databinding.DialogOfflineModeBinding as DialogBinding
import databinding.FragmentRatingDialogBinding as RatingDialogBinding
import app.binding.TrackerRatingBinding
import app.dialog2.RatingDialogFragment
import app.dialog2.TrackerRatingDialog
import app.ui.extend.ExtendDialogFragment

class DialogLayoutListener(
    val host: BindingDialogFragment<*>,
    val isCompact: Boolean,
    val metrics: DisplayMetrics,
    val window: Window,
    val width: Int,
    val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Kind 0 measures the host's root view, 1 and 2 the container of the rating dialogs, and
        // any other value the container of ExtendDialogFragment. A host whose class does not match
        // the kind throws ClassCastException.
        when (kind) {
            0 -> {
                val h = host.binding!!.root.height
                // With heightPixels 2000 and a non-compact dialog the cap is 1700, so content 1800
                // tall is limited to 1700 while content 1500 tall wraps.
                val maxH = (metrics.heightPixels * if (isCompact) 0.75f else 0.85f).toInt()
                val hh = if (h <= maxH) ViewGroup.LayoutParams.WRAP_CONTENT else maxH
                window.setLayout(width, hh)
                // Removing the listener stops later layouts from resizing the window again.
                host.binding!!.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

            1 -> {
                val h = ((host as RatingDialogFragment).binding!! as RatingDialogBinding).container.height
                // These kinds allow the full screen height when not compact, compared with 0.85
                // for kind 0.
                val maxH = (metrics.heightPixels * if (isCompact) 0.75f else 1f).toInt()
                val hh = if (h <= maxH) ViewGroup.LayoutParams.WRAP_CONTENT else maxH
                window.setLayout(width, hh)
                (host.binding!! as RatingDialogBinding).container.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

            2 -> {
                val h = ((host as TrackerRatingDialog).binding!! as TrackerRatingBinding).container.height
                val maxH = (metrics.heightPixels * if (isCompact) 0.75f else 1f).toInt()
                val hh = if (h <= maxH) ViewGroup.LayoutParams.WRAP_CONTENT else maxH
                window.setLayout(width, hh)
                (host.binding!! as TrackerRatingBinding).container.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

            else -> {
                val h = ((host as ExtendDialogFragment).binding!! as DialogBinding).container.height
                val maxH = (metrics.heightPixels * if (isCompact) 0.75f else 1f).toInt()
                val hh = if (h <= maxH) ViewGroup.LayoutParams.WRAP_CONTENT else maxH
                window.setLayout(width, hh)
                (host.binding!! as DialogBinding).container.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    }
}
