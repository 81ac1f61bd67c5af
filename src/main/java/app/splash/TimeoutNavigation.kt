package app.splash

import com.seltavia.aitranslator.ui.features.splash.SplashActivity
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withTimeout

class TimeoutNavigation(
    private val activity: SplashActivity
) {
    suspend fun run() {
        try {
            // The config load gets 10 seconds; a timeout or any other exception goes to the next
            // screen, unless the splash itself has gone and cancelled the load.
            withTimeout(10000L) {
                LoadAdsConfigCoroutine(activity).run()
            }
        } catch (e: Exception) {
            currentCoroutineContext().ensureActive()
            SplashActivity.navigateNext(activity)
        }
    }
}
