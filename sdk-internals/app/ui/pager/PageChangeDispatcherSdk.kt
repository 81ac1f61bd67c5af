// SDK internals (ViewPager2 composite page callback, scroll and toggle listeners) that shared one class with the
// app's app.ui.pager.PageChangeDispatcher: not app code, kept out of the build as they came. The app's role
// (MixHistory, kind 2) is in PageChangeDispatcher.kt; kind 0 (intro pages) duplicates IntroActivity's own callback.
package app.ui.pager

import android.widget.FrameLayout
import com.seltavia.aitranslator.ui.customview.GradientTextView
import com.seltavia.aitranslator.ui.features.intro.IntroActivity
import com.seltavia.aitranslator.ui.features.translate_history.mix.MixHistoryActivity
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import java.util.ArrayList
import java.util.ConcurrentModificationException
import scroll.ScrollListener
import t1.i_2
import toggle.ToggleController
import views.ViewUtils

// Page callback whose behaviour depends on kind; kind 4 forwards every event to a list of callbacks.
class PageChangeDispatcherSdk(
    val target: Any,
    val kind: Int
) : i_2() {

    /**
     * The no-argument form builds a kind 4 dispatcher over an empty list with initial capacity 3.
     * Callbacks are added to target later, and every entry must be an i_2, or the casts in each
     * method throw ClassCastException.
     */
    constructor() : this(ArrayList<i_2>(3), 4)

    /**
     * Gets the newly selected page position. Kind 4 fans it out, kind 0 updates the intro screen
     * and kind 3 disables the toggle. Any other kind does nothing here.
     */
    override fun c(position: Int) {
        val self = this.target
        when (this.kind) {
            4 -> {
                try {
                    // Callbacks run in list order, each receiving the same arguments.
                    for (child in self as ArrayList<*>) {
                        val cb = child as i_2
                        cb.c(position)
                    }
                } catch (e: ConcurrentModificationException) {
                    // When the iterator detects the list changing mid-loop, dispatch stops for the
                    // remaining callbacks. The failure surfaces as an IllegalStateException
                    // wrapping the ConcurrentModificationException.
                    throw java.lang.IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
            0 -> {
                val activity = self as IntroActivity
                // Both branches read the same three views and differ only in which pages hide
                // them. With ads on there are four handled pages: page 1 hides the ad container,
                // the next button and the dots, while page 2 hides only the ad container.
                if (activity.adEnabled) {
                    val b = activity.binding
                    val dots = b.dotIndicator as DotsIndicator
                    val next = b.tvNext as GradientTextView
                    val adContainer = b.container as FrameLayout

                    // Positions outside 0..3 leave the views and the fragment state as they were.
                    when (position) {
                        0 -> {
                            activity.setFragmentsEnabled(true)
                            ViewUtils.show(adContainer)
                            ViewUtils.show(next)
                            ViewUtils.show(dots)
                        }
                        1 -> {
                            activity.setFragmentsEnabled(false)
                            ViewUtils.hide(adContainer)
                            ViewUtils.hide(next)
                            ViewUtils.hide(dots)
                        }
                        2 -> {
                            activity.setFragmentsEnabled(false)
                            ViewUtils.hide(adContainer)
                            ViewUtils.show(next)
                            ViewUtils.show(dots)
                        }
                        3 -> {
                            activity.setFragmentsEnabled(true)
                            ViewUtils.show(adContainer)
                            ViewUtils.show(next)
                            ViewUtils.show(dots)
                        }
                    }
                } else {
                    // Without ads only positions 0..2 are handled. Page 1 hides the ad container
                    // but keeps next and the dots visible, and position 3 changes nothing here.
                    val b = activity.binding
                    val dots = b.dotIndicator as DotsIndicator
                    val next = b.tvNext as GradientTextView
                    val adContainer = b.container as FrameLayout

                    when (position) {
                        0 -> {
                            activity.setFragmentsEnabled(true)
                            ViewUtils.show(adContainer)
                            ViewUtils.show(next)
                            ViewUtils.show(dots)
                        }
                        1 -> {
                            activity.setFragmentsEnabled(false)
                            ViewUtils.hide(adContainer)
                            ViewUtils.show(next)
                            ViewUtils.show(dots)
                        }
                        2 -> {
                            activity.setFragmentsEnabled(true)
                            ViewUtils.show(adContainer)
                            ViewUtils.show(next)
                            ViewUtils.show(dots)
                        }
                    }
                }
            }
            // kind 2: an app role, in the class of the same name in src/main/java
            3 -> {
                // Kind 3 disables the toggle both on page selection and on any scroll-state
                // change, so either event turns it off.
                val toggleController = self as ToggleController
                toggleController.setEnabledState(false)
            }
        }
    }

    /**
     * Gets the position, fractional offset and pixel offset of a scroll in progress. Only kinds 4
     * and 1 react.
     */
    override fun b(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val self = this.target
        when (this.kind) {
            4 -> {
                try {
                    for (child in self as ArrayList<*>) {
                        val cb = child as i_2
                        cb.b(position, positionOffset, positionOffsetPixels)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw java.lang.IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
            1 -> {
                val scrollListener = self as ScrollListener
                // The listener takes the offset first and the position second, the reverse of this
                // method's order. The pixel offset is dropped.
                scrollListener.onScrolled(positionOffset, position)
            }
        }
    }

    /**
     * Gets scroll-state changes. Kinds 4 and 3 react, and kind 0 ignores them.
     */
    override fun a(state: Int) {
        val self = this.target
        when (this.kind) {
            4 -> {
                try {
                    for (child in self as ArrayList<*>) {
                        val cb = child as i_2
                        cb.a(state)
                    }
                } catch (e: ConcurrentModificationException) {
                    throw java.lang.IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
                }
            }
            3 -> {
                val toggleController = self as ToggleController
                toggleController.setEnabledState(false)
            }
        }
    }
}
