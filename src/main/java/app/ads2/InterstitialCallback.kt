/*
 * Follows a shown interstitial's lifecycle and keeps AdManager.isShowingAd in step. Once the ad is
 * dismissed or fails, it lets the waiting screen continue.
 */
package app.ads2

import android.app.Activity
import app.ads.AdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.seltavia.aitranslator.ui.features.splash.SplashActivity

/** Closing of a shown interstitial: kind 1 is the splash one, any other a navigation one. */
class InterstitialCallback(
    private val activity: Activity,
    private val listener: AdEventListener,
    private val kind: Int
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        AdManager.isShowingAd = true
        // The ad is dropped as soon as it shows, so a second show call finds none and continues
        // without an ad.
        InterstitialAdManager.interstitialAd = null
    }

    override fun onAdDismissedFullScreenContent() {
        AdManager.isShowingAd = false
        // Only a dismissal restarts the interval that showAd checks. A failure leaves lastLoadTime
        // unchanged.
        AdManager.lastLoadTime = System.currentTimeMillis() / 1000
        goOn()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdManager.isShowingAd = false
        InterstitialAdManager.interstitialAd = null
        goOn()
    }

    private fun goOn() {
        // Kind 1 requires activity to be a SplashActivity, or the cast throws. On that path the
        // listener is not called.
        if (kind == 1) {
            (activity as SplashActivity).proceed(true)
        } else {
            listener.onAdCompleted(false)
        }
    }
}
