/*
 * Sets its view to GONE whenever a watched animation ends, whether it ran to completion or was
 * cancelled.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** Hides the animated view (the hand guide) once its animation ends. */
class ViewAnimatorListener(private val view: View, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
