/*
 * Stores a loaded app-open ad on the manager. A failed load clears it, so no earlier ad stays held
 * as loaded.
 */
package app.ads3

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.lutech.ads.open.WelcomeBackActivity

/** The screen shown before an app-open ad. */
typealias WelcomeBackScreen = WelcomeBackActivity

/** Load result of the app-open ad. */
class AppOpenLoadCallback(private val manager: AppOpenAdManager) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenAd = ad
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        manager.appOpenAd = null
    }
}
