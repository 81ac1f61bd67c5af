/*
 * Runs once the Mobile Ads SDK reports that initialization has finished. It logs the state of each
 * mediation adapter, then starts preloading the interstitial, app open, rewarded and rewarded
 * interstitial ads, and finally sends an Adjust event. The load calls are asynchronous, so their
 * results arrive later in the callback objects passed to them rather than here. The flags on
 * InterstitialAdManager and RewardedAdLoader are cleared just before the matching load starts.
 */
package app.ads

import android.app.Application
import android.util.Log
import app.ads2.AdEventListener
import app.ads2.InterstitialAdManager
import app.ads2.InterstitialLoadCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import ads.rewarded.RewardedAdLoader
import ads.rewarded.RewardedLoadCallback
import rewardedinterstitial.RewardedInterstitialCallback

class AdsInitListener(private val application: Application, private val adsListener: AdEventListener) :
    OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        val statusMap = status.adapterStatusMap
        for (adapterClass in statusMap.keys) {
            val adapterStatus = statusMap[adapterClass]
            // The status is looked up with a key taken from the same map, so it is present for
            // every key in the loop.
            Log.d(
                "8888888888", java.lang.String.format(
                    "Adapter name: %s, Description: %s, Latency: %d",
                    adapterClass, adapterStatus!!.description, adapterStatus.latency
                )
            )
        }

        var adRequest: AdRequest
        // Cleared before the load begins; InterstitialLoadCallback is given the same string
        // resource ID that names the ad unit.
        InterstitialAdManager.isLoading = false
        adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            application, application.getString(
                2131886790
            ), adRequest, InterstitialLoadCallback(adsListener, 2131886790, application)
        )

        // load app open ad
        AdsManager.appOpenManager.loadAd()
        // preload rewarded ad
        RewardedAdLoader.needsNewRequest = false
        // Each load gets its own freshly built AdRequest.
        adRequest = AdRequest.Builder().build()
        RewardedAd.load(application, application.getString(2131886823), adRequest, RewardedLoadCallback(application, 0))

        // preload rewarded interstitial ad
        adRequest = AdRequest.Builder().build()
        RewardedInterstitialAd.load(application, application.getString(2131886824), adRequest, RewardedInterstitialCallback(application))
        // Sent as soon as every load has been started, without waiting for any of them to finish.
        val event = AdjustEvent("jrabwe")
        Adjust.trackEvent(event)
    }
}
