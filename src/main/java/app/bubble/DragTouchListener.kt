/*
 * Moves the floating bubble window with the finger and snaps it to a screen edge when a drag ends.
 * ACTION_DOWN records the window and touch origins, and ACTION_MOVE offsets the window from them
 * and restarts a text lookup at the new spot. The end events spring a collapsed bubble to the left
 * or right edge, and service.isDocked carries whether the gesture became a drag.
 */
package app.bubble

import android.view.Gravity
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.dynamicanimation.animation.FloatValueHolder
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import app.animation.EndListener
import app.animation.UpdateListener
import app.util.hide
import com.seltavia.aitranslator.service.BubbleTranslateService
import com.seltavia.aitranslator.view.XFrameLayout
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The Ref holders live outside this listener so the origins recorded at ACTION_DOWN survive until
 * the later move events read them.
 */
class DragTouchListener(
    private val service: BubbleTranslateService,
    private val initialX: Ref.IntRef,
    private val layoutParams: WindowManager.LayoutParams,
    private val initialY: Ref.IntRef,
    private val initialTouchX: Ref.FloatRef,
    private val initialTouchY: Ref.FloatRef,
    private val windowManager: WindowManager,
    private val bubbleLayout: XFrameLayout
) : (MotionEvent) -> Unit {

    override fun invoke(event: MotionEvent) {
        // Keeps the collapsed bubble shown for every event except the ones that end the gesture.
        if (event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_POINTER_UP && event.action != MotionEvent.ACTION_CANCEL) {
            service.showCollapsed()
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX.element = layoutParams.x
                initialY.element = layoutParams.y
                initialTouchX.element = event.rawX
                initialTouchY.element = event.rawY
                // Each gesture starts as a tap; only ACTION_MOVE can set isDocked.
                service.isDocked = false
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_POINTER_UP -> {
                // Snapping only follows a drag; a plain tap leaves the window where it is.
                if (service.isDocked) {
                    val x = layoutParams.x
                    if (service.isMoving()) {
                        // Chooses the nearest edge from half of screenWidth. With 1080, x = 500
                        // docks left and x = 600 docks right.
                        service.alignLeft = x <= service.screenWidth.value / 2
                    }
                    if (service.expandState.value == BubbleTranslateService.BubbleState.COLLAPSED) {
                        val alignLeft = service.alignLeft
                        // Cancels any running spring so an earlier animation stops before a new
                        // one starts.
                        service.animator?.cancel()
                        service.animator = null
                        // With screenWidth 1080 and a 120-pixel-wide view, the right target is
                        // 960, keeping the whole bubble visible.
                        val targetX = if (alignLeft) 0 else service.screenWidth.value - service.collapsedView.root.width
                        val startX = IntArray(2)
                        // Starts from where the view is actually drawn on screen.
                        service.collapsedView.root.getLocationOnScreen(startX)
                        // Kéo bong bóng về cạnh màn hình bằng hiệu ứng lò xo
                        val springX = SpringAnimation(FloatValueHolder(0.0f))
                        springX.setStartValue(startX[0].toFloat())
                        val spring = SpringForce(targetX.toFloat())
                        spring.setStiffness(SpringForce.STIFFNESS_LOW)
                        spring.setDampingRatio(SpringForce.DAMPING_RATIO_LOW_BOUNCY)
                        springX.setSpring(spring)
                        springX.addUpdateListener(UpdateListener(service))
                        springX.addEndListener(EndListener(service))
                        springX.start()
                        service.animator = springX
                        val collapsedIv = service.collapsedView.collapsedIv
                        val loadingFrame = service.collapsedView.lavLoading
                        val loadingRightFrame = service.collapsedView.lavLoadingRight
                        loadingFrame.hide()
                        loadingRightFrame.hide()
                        // Puts the icon on the side the bubble docks to.
                        val gravity = if (service.alignLeft) Gravity.START else Gravity.END
                        val layoutParams = collapsedIv.layoutParams as FrameLayout.LayoutParams
                        layoutParams.gravity = gravity
                        collapsedIv.layoutParams = layoutParams
                    }
                }
                // isDocked stays as the gesture left it: the click that follows the up event reads
                // it, and the next ACTION_DOWN clears it.
            }
            MotionEvent.ACTION_MOVE -> {
                service.showCollapsed()
                // A move of more than 5 pixels on either axis turns the gesture into a drag: 4
                // pixels stays a tap, 6 starts dragging.
                if (Math.abs(event.rawX - initialTouchX.element) > 5.0f || Math.abs(event.rawY - initialTouchY.element) > 5.0f) {
                    service.isDocked = true
                }
                if (service.isDocked) {
                    // The new position is the origin plus finger travel: initialX 100 with rawX
                    // going from 200 to 260 gives x 160.
                    layoutParams.x = initialX.element + (event.rawX - initialTouchX.element).toInt()
                    layoutParams.y = initialY.element + (event.rawY - initialTouchY.element).toInt()
                    windowManager.updateViewLayout(bubbleLayout, layoutParams)
                }
                val x = layoutParams.x
                val y = layoutParams.y
                // Cancelling expandJob before relaunching leaves only the lookup for the latest
                // position running.
                if (!service.isMoving()) {
                    service.expandJob?.cancel(null)
                    service.expandJob = service.mainScope.launch { BubblePositionUpdater(x, y, service).run() }
                }
            }
        }
        // Mirrors isDocked into the icon's selected state after every event.
        service.collapsedView.collapsedIv.isSelected = service.isDocked
    }
}
