/*
 * Lets a container report every touch to a callback while its children still receive them.
 */
package com.seltavia.aitranslator.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/** A FrameLayout that also hands every touch it sees to [onTouch] (the bubble's drag). */
class XFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var onTouch: ((MotionEvent) -> Unit)? = null

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // The callback sees the event before the children do, whatever they return.
        onTouch?.invoke(event)
        return super.dispatchTouchEvent(event)
    }

    /**
     * Returning true while a callback is set claims the DOWN event, so the MOVE and UP events of
     * the same gesture keep arriving here.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = super.onTouchEvent(event) || onTouch != null
}
