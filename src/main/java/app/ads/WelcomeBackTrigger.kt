/*
 * On each onStart of the observed lifecycle, raises AdManager.isShowingAd when an app-open ad is
 * loaded. It never lowers the flag itself.
 */
package app.ads

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** When the app comes back to the foreground with an app-open ad held, the next resume shows it. */
class WelcomeBackTrigger : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        if (AdManager.appOpenManager.appOpenAd != null) {
            AdManager.isShowingAd = true
        }
    }
}
