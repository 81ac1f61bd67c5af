/*
 * Waits one second in the calling coroutine, then passes the splash activity to navigateNext.
 */
package app.splash

import com.seltavia.aitranslator.ui.features.splash.SplashActivity
import kotlinx.coroutines.delay

class DelayedNavigation(
    private val activity: SplashActivity
) {
    suspend fun run() {
        delay(1000L)
        SplashActivity.navigateNext(activity)
    }
}
