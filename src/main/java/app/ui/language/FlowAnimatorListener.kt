/*
 * An animator listener for the splash screen that acts only when the animation ends; start, cancel
 * and repeat do nothing.
 */
package app.ui.language

import android.animation.Animator
import app.splash.SplashAction
import com.seltavia.aitranslator.ui.features.splash.SplashActivity

/** The splash animation's listener: kind 2 starts the remote-config load when it ends. */
class FlowAnimatorListener(private val activity: SplashActivity, private val kind: Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        // The isFinishing check skips the next step when the splash screen is already closing.
        if (kind == 2 && !activity.isFinishing) SplashAction(activity, 1).invoke()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
