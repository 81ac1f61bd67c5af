/*
 * Reacts to the lifecycle of a shown full-screen ad by updating shared state in AdManager,
 * InterstitialAdManager and RewardedAdLoader. On dismissal or a show failure, it sends a fresh
 * load request with a new load callback, so another ad is on the way, and notifies the owner or
 * target listener. Clicks are counted and logged. Kinds other than 0 and 1 do nothing beyond the
 * superclass calls.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import android.util.Log
import app.ads.AdManager
import app.analytics.AdAnalytics
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.seltavia.aitranslator.R
import com.google.android.gms.ads.rewarded.RewardedAd
import ads.rewarded.RewardedAdListener
import ads.rewarded.RewardedAdLoader
import ads.rewarded.RewardedLoadCallback
import java.lang.ref.WeakReference

// kind 0: interstitial, 1: rewarded
class FullScreenAdCallback : FullScreenContentCallback {
    /**
     * The types of owner and target depend on kind. For 0, owner is an AdEventListener or null and
     * target is a Context. For 1, owner is an Activity and target a RewardedAdListener. A
     * mismatched pair fails at the cast.
     */
    private val kind: Int
    private val owner: Any?
    private val target: Any?

    constructor(kind: Int, owner: Any?, target: Any?) {
        this.kind = kind
        this.owner = owner
        this.target = target
    }


    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                (owner as AdEventListener?)?.onAdComplete(false)
                // Stored in whole seconds: 12,345 ms becomes 12.
                AdManager.lastLoadTime = (System.currentTimeMillis() / 1000)
                AdManager.consentState = 1

                // Empties the slot so that the reload below can refill it through
                // InterstitialLoadCallback.onAdLoaded.
                InterstitialAdManager.interstitialAd = null
                AdManager.isLoading = true

                // Requires activityRef to still hold a live activity; if it is unset or collected,
                // !! throws before any reload starts.
                val activity = InterstitialAdManager.activityRef?.get()!!

                // Marks a load as in flight; InterstitialLoadCallback.onAdFailedToLoad sets it
                // back to true.
                InterstitialAdManager.loadFinished = false
                InterstitialAdManager.activityRef = WeakReference(activity)
                val adRequest = AdRequest.Builder().build()
                // No listener is passed, so if unit 1 fails the callback tries only the backup
                // unit, and a backup failure ends the chain without notifying anyone.
                InterstitialAd.load(
                    activity,
                    activity.getString(R.string.interstitial_ad_unit_1),
                    adRequest,
                    InterstitialLoadCallback(
                        adListener = null,
                        resId = R.string.interstitial_ad_unit_1,
                        context = activity
                    )
                )
                // Cleared once the request is sent, so the reloaded ad is stored for later rather
                // than shown as soon as it arrives.
                InterstitialAdManager.showOnLoad = false
            }

            1 -> {
                AdManager.isLoading = true
                Log.d("55555555555555", "onAdDismissedFullScreenContent")
                RewardedAdLoader.rewardedAd = null
                AdManager.lastLoadTime = (System.currentTimeMillis() / 1000)
                // Kind 1 requires owner to be an Activity, which serves as the context for the
                // rewarded reload.
                val context = owner as Activity
                RewardedAdLoader.needsNewRequest = false
                val adRequest = AdRequest.Builder().build()
                RewardedAd.load(
                    context,
                    context.getString(R.string.rewarded_ad_unit_id),
                    adRequest,
                    RewardedLoadCallback(context, 0)
                )
                (target as RewardedAdListener).onAdDismissed()
                // The shared reward listener is cleared only after target has been told of the
                // dismissal.
                RewardedAdLoader.rewardListener = null
            }

            else -> {}
        }
    }

    override fun onAdFailedToShowFullScreenContent(p0: AdError) {
        when (kind) {
            0 -> {
                super.onAdFailedToShowFullScreenContent(p0)
                (owner as AdEventListener?)?.onAdComplete(false)
                // Unlike dismissal, this path leaves the ad slot, lastLoadTime and consentState
                // untouched and only restarts loading from unit 1.
                AdManager.isLoading = true
                val activity = InterstitialAdManager.activityRef?.get()!!

                InterstitialAdManager.loadFinished = false
                InterstitialAdManager.activityRef = WeakReference(activity)
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    activity,
                    activity.getString(R.string.interstitial_ad_unit_1),
                    adRequest,
                    InterstitialLoadCallback(
                        adListener = null,
                        resId = R.string.interstitial_ad_unit_1,
                        context = activity
                    )
                )
            }

            1 -> {
                super.onAdFailedToShowFullScreenContent(p0)
                Log.d("1111122221", "onAdFailedToShowFullScreenContent:   +" + p0.message)
                // Same reload as on dismissal, but the target hears onAdFailedToShow and
                // RewardedAdLoader.rewardListener is left set.
                val context = owner as Activity
                RewardedAdLoader.needsNewRequest = false
                val adRequest = AdRequest.Builder().build()
                RewardedAd.load(
                    context,
                    context.getString(R.string.rewarded_ad_unit_id),
                    adRequest,
                    RewardedLoadCallback(context, 0)
                )
                (target as RewardedAdListener).onAdFailedToShow()
                AdManager.isLoading = true
            }

            else -> super.onAdFailedToShowFullScreenContent(p0)
        }
    }

    /**
     * The stored ad is dropped as soon as it appears, so it cannot be shown a second time;
     * isLoading stays false until a dismissal or a show failure sets it to true.
     */
    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0 -> {
                AdManager.isLoading = false
                InterstitialAdManager.interstitialAd = null
            }

            1 -> {
                AdManager.isLoading = false
                Log.d("55555555555555", "onAdShowedFullScreenContent")
                RewardedAdLoader.rewardedAd = null
            }

            else -> {}
        }
    }

    override fun onAdClicked() {
        // Both kinds count the click in AdManager.shownAdCount; the Context for logging comes from
        // target in kind 0 and from owner in kind 1.
        when (kind) {
            0 -> {
                super.onAdClicked()
                AdManager.shownAdCount++
                AdAnalytics.logAdClick(target as Context, "inter")
            }

            1 -> {
                super.onAdClicked()
                AdManager.shownAdCount++
                AdAnalytics.logAdClick(owner as Activity, "reward")
            }

            else -> {
                super.onAdClicked()
            }
        }
    }
}
