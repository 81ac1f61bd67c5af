/*
 * Tracks a spring animation's value, position and run state, and passes its events to listeners
 * that move a floating bubble's collapsed window. cancel detaches this instance from the
 * per-thread frame handler held in b_2.f, then notifies the end listeners. setCurrentValue writes
 * a value onto the wrapped target and repositions the bubble for each update listener. Both
 * listener passes skip null slots and then prune them, walking from the back.
 */
package app.ui.anim

import K0.b_2
import K0.d_2
import K0.f_2
import bridge.TargetHolder
import bubble.EndListenerEntry
import bubble.UpdateListenerEntry
import com.seltavia.aitranslator.service.BubbleTranslateService

class SpringAnimator(target: d_2) {

    var value: Float = 0f
    var position: Float = Float.MAX_VALUE
    /**
     * cancel clears this and started together, so both read false once an animation is cancelled.
     */
    var running: Boolean = false
    var started: Boolean = false
    var lastFrameTime: Long = 0
    val endListeners = ArrayList<EndListenerEntry?>()
    val updateListeners: ArrayList<UpdateListenerEntry?> = ArrayList<UpdateListenerEntry?>()
    /**
     * setCurrentValue casts this holder's target back to d_2 to write the value, so the target
     * must remain a d_2.
     */
    val frameClock = TargetHolder(
        target,
        12
    )
    val minVisibleChange: Float = 1.0f
    var spring: f_2? = null
    var pendingPosition: Float = Float.MAX_VALUE

    // Unregisters from the per-thread frame handler and notifies the end listeners.
    fun cancel() {
        started = false
        val handlers = b_2.f
        // Creates this thread's handler on first use, so the cast on the next line never meets a
        // null.
        if (handlers.get() == null) {
            handlers.set(b_2())
        }
        val handler = handlers.get() as b_2
        handler.a.remove(this)
        val callbacks = handler.b
        val index = callbacks.indexOf(this)
        // The slot is set to null instead of removed, so the other entries keep their indices;
        // handler.e is set whenever a slot is nulled this way.
        if (index >= 0) {
            callbacks.set(index, null)
            handler.e = true
        }
        lastFrameTime = 0
        running = false
        var i = 0
        while (i < endListeners.size) {
            val entry = endListeners.get(i)
            if (entry != null) {
                val listener = entry.listener
                val service = listener.b as BubbleTranslateService
                // The moving flag is cleared only when it is set, and each service drops its
                // reference to this animator.
                if (service.isMoving()) {
                    val property0 = BubbleTranslateService.movePropertyRefs[0]
                    service.moveDelegate.setValue(service, property0, false)
                }
                service.animator = null
            }
            i++
        }
        // Removing from the end keeps the indices still to be visited valid; for example, [a,
        // null, null] loses index 2, then index 1, leaving [a].
        var iNeg1From2 = endListeners.size - 1
        while (iNeg1From2 >= 0) {
            if (endListeners.get(iNeg1From2) == null) {
                endListeners.removeAt(iNeg1From2)
            }
            iNeg1From2--
        }
    }

    fun setCurrentValue(invalue: Float) {
        (frameClock.target as d_2).a = invalue
        var i = 0
        while (i < updateListeners.size) {
            val entry = updateListeners.get(i)
            if (entry != null) {
                val current = position
                val listener = entry.listener
                // An exception from a layout update is swallowed, so the remaining listeners still
                // run.
                try {
                    val service = listener.b as BubbleTranslateService
                    val layoutParams = service.collapsedViewParams
                    // The position is truncated toward zero, so 12.9 becomes x = 12.
                    layoutParams.x = current.toInt()
                    BubbleTranslateService.updateCollapsedLayout(service)
                } catch (e: Exception) {
                }
            }
            i++
        }
        var iNeg1From2 = updateListeners.size - 1
        while (iNeg1From2 >= 0) {
            if (updateListeners.get(iNeg1From2) == null) {
                updateListeners.removeAt(iNeg1From2)
            }
            iNeg1From2--
        }
    }
}
