/*
 * A spring animation slides the collapsed bubble horizontally. UpdateListener writes each frame's
 * value into the layout params' x and asks the service to relayout. EndListener drops the
 * service's reference when the animation stops.
 */
package app.animation

import androidx.dynamicanimation.animation.DynamicAnimation
import com.seltavia.aitranslator.service.BubbleTranslateService

/** The bubble's snap to the screen edge: each frame moves the collapsed bubble. */
class UpdateListener(private val service: BubbleTranslateService) : DynamicAnimation.OnAnimationUpdateListener {
    override fun onAnimationUpdate(animation: DynamicAnimation<*>, value: Float, velocity: Float) {
        // The float position is truncated, so 120.7 places the bubble at x 120.
        service.collapsedViewParams.x = value.toInt()
        BubbleTranslateService.updateCollapsedLayout(service)
    }
}

/** The snap ended: the animation is released. */
class EndListener(private val service: BubbleTranslateService) : DynamicAnimation.OnAnimationEndListener {
    override fun onAnimationEnd(animation: DynamicAnimation<*>, canceled: Boolean, value: Float, velocity: Float) {
        // This is an identity check: if a newer animation has replaced this one, the newer one is
        // kept.
        if (service.animator === animation) service.animator = null
    }
}
