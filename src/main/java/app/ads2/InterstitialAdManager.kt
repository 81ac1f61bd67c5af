/*
 * Process-wide state for interstitials. showAd applies the gates and show presents the loaded ad.
 * The InterstitialCallback that show installs clears the ad and updates AdManager when the ad
 * shows, is dismissed or fails.
 */
package app.ads2

import android.app.Activity
import app.ads.AdManager
import app.billing.AdUtils
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.lang.ref.WeakReference

/** Holds the loaded interstitial and the click counters that gate it. */
object InterstitialAdManager {
    var interstitialAd: InterstitialAd? = null
    var isBlocked = false
    var isLoading = false
    var loadFinished = false
    var showOnLoad = false
    var pendingShow = false
    var pendingActivity: WeakReference<Activity>? = null
    var activityRef: WeakReference<Activity>? = null
    var numberOfClickOnButton = 0
    var numberOfClickOnNavBar = 0
    var clickCount = 0
    var clickThreshold = 0

    /**
     * The interstitial of a navigation: premium users, ads turned off, the session cap or the
     * interval since the last ad make the screen go on at once.
     */
    fun showAd(activity: Activity, listener: AdEventListener) {
        // Time is in seconds here, matching AdManager.lastLoadTime, which InterstitialCallback
        // writes in seconds on dismissal.
        val now = System.currentTimeMillis() / 1000
        // The interval gate compares the seconds since the last dismissal with getAdIndex(true).
        // For example, a last dismissal at 1000, now 1020 and a required gap of 30 give 20 < 30,
        // so no ad is shown.
        if (!AdManager.isInterstitialEnabled || AdUtils.isPremium() ||
            AdManager.shownAdCount >= AdManager.maxAdsPerSession ||
            now - AdManager.lastLoadTime < AdManager.getAdIndex(true)
        ) {
            listener.onAdCompleted(false)
            return
        }
        show(activity, listener)
    }

    /** Shows the loaded interstitial; with none loaded the screen goes on at once. */
    fun show(activity: Activity, listener: AdEventListener) {
        val ad = interstitialAd
        // isBlocked suppresses the ad even when one is loaded. The caller still gets
        // onAdCompleted(false), so it is never left waiting.
        if (ad == null || isBlocked) {
            listener.onAdCompleted(false)
            return
        }
        activityRef = WeakReference(activity)
        ad.fullScreenContentCallback = InterstitialCallback(activity, listener, 0)
        ad.show(activity)
    }
}
