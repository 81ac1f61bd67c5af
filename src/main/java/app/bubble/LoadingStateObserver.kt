package app.bubble

import app.view.hide
import app.view.show
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.service.BubbleTranslateService
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Observes changes in the loading state and updates the bubble UI accordingly.
 * When the loading state changes, it swaps the icon and background of the bubble,
 * cancels the running animation job when loading starts, and updates the loading indicators.
 */
class LoadingStateObserver(
    val service: BubbleTranslateService,    // Reference to the BubbleTranslateService.
) : ObservableProperty<Boolean>(false) {    // Initially set to false

    /**
     * Runs after every write through the delegate, even one that assigns the same value, so the
     * early return keeps repeated writes from touching views. When loading starts, the service's
     * animation job is cancelled before the loading icon is set. When loading ends, the icon is
     * cleared, the chat-head background is restored, the collapsed bubble is shown again and the
     * loading views are hidden.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
        // If the property value did not change, no need to update the UI
        if (oldValue == newValue) return
        // If the new value is true (indicating loading is in progress)
        if (newValue) {
            // Cancel the running animation job, if exists.
            service.animationJob?.cancel()
            // Set the image resource to the loading icon.
            service.collapsedView.collapsedIv.setImageResource(R.drawable.ic_loading)
            // Remove any background from the image view.
            service.collapsedView.collapsedIv.background = null
            // Update the loading animation views.
            service.collapsedView.lavLoading.show()
            service.collapsedView.lavLoadingRight.show()
        } else {
            // If the new value is false (indicating loading has finished):
            // Set the background to the "chat head" drawable.
            service.collapsedView.collapsedIv.setBackgroundResource(R.drawable.chathead_bg)
            // Remove the loading image.
            service.collapsedView.collapsedIv.setImageDrawable(null)
            // Display the collapsed view.
            service.showCollapsed()
            // Hide the loading animation views.
            service.collapsedView.lavLoading.hide()
            service.collapsedView.lavLoadingRight.hide()
        }
    }
}
