/*
 * Handles the result of one interstitial load, identified by the string resource of its ad unit. A
 * failure clears the stored ad and may chain another load: unit 1 falls back to the backup unit,
 * while unit 2 falls back to unit 3 only when a listener waits for an immediate show. A success
 * stores the ad and, if showOnLoad is set and the activity is alive, attaches paid-event and
 * full-screen callbacks and shows it.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import android.util.Log
import app.events.PaidEventLogger
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.lang.ref.WeakReference
import com.seltavia.aitranslator.R

class InterstitialLoadCallback(
    private val adListener: AdEventListener?,
    private val resId: Int,
    private val context: Context
) : InterstitialAdLoadCallback() {

    // On failure, falls back to the next ad unit for the one that failed
    override fun onAdFailedToLoad(adError: LoadAdError) {
        InterstitialAdManager.interstitialAd = null
        // True marks the chain as ended; each branch below that starts another load resets it to
        // false.
        InterstitialAdManager.loadFinished = true

        // Example: with a listener and showOnLoad set, a unit 2 failure loads unit 3, and a unit 3
        // failure lands here and reports false.
        if (adListener != null && InterstitialAdManager.showOnLoad && resId == R.string.interstitial_ad_unit_3) {
            adListener.onAdComplete(false)
        }

        if (adListener != null && InterstitialAdManager.showOnLoad && resId == R.string.interstitial_ad_unit_2) {
            InterstitialAdManager.loadFinished = false
            if (context is Activity) {
                InterstitialAdManager.activityRef = WeakReference(context)
            }

            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context,
                context.getString(R.string.interstitial_ad_unit_3),
                adRequest,
                InterstitialLoadCallback(
                    adListener = adListener,
                    resId = R.string.interstitial_ad_unit_3,
                    context = context
                )
            )
        }

        // Ignores adListener and showOnLoad, so a unit 1 failure always tries the backup; a backup
        // failure matches no branch.
        if (resId == R.string.interstitial_ad_unit_1) {
            Log.d("=====>999999999999", "onAdFailedToLoad: inter 1 load failed $adError")
            InterstitialAdManager.loadFinished = false
            if (context is Activity) {
                InterstitialAdManager.activityRef = WeakReference(context)
            }

            val adRequest = AdRequest.Builder().build()
            InterstitialAd.load(
                context,
                context.getString(R.string.interstitial_ad_unit_backup),
                adRequest,
                InterstitialLoadCallback(
                    adListener = adListener,
                    resId = R.string.interstitial_ad_unit_backup,
                    context = context
                )
            )
        }
    }

    override fun onAdLoaded(interstitialAd: InterstitialAd) {
        InterstitialAdManager.interstitialAd = interstitialAd
        if (InterstitialAdManager.showOnLoad) {
            // If the activity is gone, the ad stays stored and showOnLoad stays true.
            if (InterstitialAdManager.activityRef?.get() == null) return
            InterstitialAdManager.showOnLoad = false

            InterstitialAdManager.interstitialAd?.setOnPaidEventListener(
                PaidEventLogger(context = context, type = 6)
            )
            // Kind 0 pairs the waiting listener as owner with this context as target, as
            // FullScreenAdCallback casts them.
            InterstitialAdManager.interstitialAd?.fullScreenContentCallback =
                FullScreenAdCallback(0, adListener, context)

            InterstitialAdManager.activityRef?.get()?.let {
                InterstitialAdManager.interstitialAd?.show(it)
            }
        }
    }
}
