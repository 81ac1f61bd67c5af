/*
 * Routes full-screen ad events for two flows chosen by an integer mode. Mode 0 drives the app-open
 * ad held by an AppOpenAdManager, and mode 1 drives the rewarded ad whose state lives in
 * RewardedAdLoader's static fields. Both flows set AdManager.isLoading false while an ad is on
 * screen and true once it is dismissed or fails to show, which gates
 * AppOpenAdManager.onActivityResumed. On dismissal each flow clears its held ad, requests a
 * replacement, then releases its listeners. Other mode values do nothing for these events.
 */
package app.ads3

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import app.ads.AdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.lutech.ads.open.WelcomeBackActivity
import ads.rewarded.RewardedAdLoader
import ads.rewarded.RewardedLoadCallback
import app.analytics.AdAnalytics
import com.seltavia.aitranslator.R

/**
 * Full screen content callback shared by several ad types; [mode] selects how [target] is handled.
 */
class FullScreenAdCallback(val target: Any, val mode: Int) : FullScreenContentCallback() {
    /**
     * Modes: 0 uses target as AppOpenAdManager, 1 uses the RewardedAdLoader statics.
     */
    override fun onAdDismissedFullScreenContent() {
        // Order matters here: appOpenAd is cleared before loadAd, because loadAd returns early
        // while an ad is held, so clearing it afterwards would skip the reload.
        when (mode) {
            0 -> {
                (target as AppOpenAdManager).appOpenAd = null
                // Resets the shown count and stamps lastLoadTime in seconds, the same clock
                // onActivityResumed logs against.
                AdManager.shownAdCount = 0
                AdManager.lastLoadTime = System.currentTimeMillis() / 1000
                (target as AppOpenAdManager).loadAd()
                (target as AppOpenAdManager).isShowingAd = false
                (target.welcomeActivity as WelcomeBackActivity).finish()
                // Restoring isLoading lets the next resume in AppOpenAdManager consider showing
                // again.
                AdManager.isLoading = true
                return
            }
            1 -> {
                // Mode 1 needs activityRef to still hold an Activity, because the cast to Activity
                // fails on null.
                RewardedAdLoader.rewardedAd = null
                AdManager.isLoading = true
                AdManager.lastLoadTime = System.currentTimeMillis() / 1000
                val activity = RewardedAdLoader.activityRef?.get() as Activity
                RewardedAdLoader.noAdAvailable = false
                val adRequest: AdRequest = AdRequest.Builder().build()
                // The replacement request uses the reward string resource as its ad unit id and a
                // RewardedLoadCallback built with 0.
                RewardedAd.load(
                    activity,
                    activity.getString(R.string.reward),
                    adRequest,
                    RewardedLoadCallback(activity, 0)
                )
                // The listener is notified after the reload has started. Then it and
                // rewardListener are dropped, so each listener serves a single show.
                val listener = RewardedAdLoader.adsListener
                if (listener != null) {
                    listener.onAdDismissed()
                }
                RewardedAdLoader.adsListener = null
                RewardedAdLoader.needsNewRequest = false
                RewardedAdLoader.rewardListener = null
                return
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (mode) {
            // Unlike dismissal, appOpenAd stays held here, so loadAd will not request another ad
            // until a dismissal clears it.
            0 -> {
                ((target as AppOpenAdManager).welcomeActivity as WelcomeBackActivity).finish()
                AdManager.isLoading = true
                val builder = StringBuilder()
                builder.append("onAdFailedToShowFullScreenContent")
                builder.append(adError)
                Log.d("888888882888", builder.toString())
                return
            }
            1 -> {
                // Reloads the same way as on dismissal but reports onAdFailedToShow to the
                // listener; needsNewRequest is left unchanged on this path.
                super.onAdFailedToShowFullScreenContent(adError)
                val builder2 = StringBuilder()
                builder2.append("onAdFailedToShowFullScreenContent:   +")
                builder2.append(adError.message)
                Log.d("1111122221", builder2.toString())
                val activity = RewardedAdLoader.activityRef?.get() as Activity
                RewardedAdLoader.noAdAvailable = false
                val adRequest: AdRequest = AdRequest.Builder().build()
                RewardedAd.load(
                    activity,
                    activity.getString(R.string.reward),
                    adRequest,
                    RewardedLoadCallback(activity, 0)
                )
                val listener = RewardedAdLoader.adsListener
                if (listener != null) {
                    listener.onAdFailedToShow()
                }
                RewardedAdLoader.adsListener = null
                AdManager.isLoading = true
                RewardedAdLoader.rewardListener = null
                return
            }
        }
    }

    /**
     * Every mode calls only super.
     */
    override fun onAdImpression() {
        when (mode) {
            else -> {
                super.onAdImpression()
                return
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        // Mode 0 marks the manager as showing, and both modes set isLoading false so
        // onActivityResumed skips its block while the ad is up.
        when (mode) {
            0 -> {
                (target as AppOpenAdManager).isShowingAd = true
                AdManager.isLoading = false
                return
            }
            1 -> {
                val builder = StringBuilder()
                builder.append("onAdShowedFullScreenContent")
                builder.append("")
                Log.d("1111122221", builder.toString())
                AdManager.isLoading = false
                // RewardedAdLoader drops its reference as soon as the ad shows; dismissal clears
                // it again before reloading.
                RewardedAdLoader.rewardedAd = null
                return
            }
        }
    }

    override fun onAdClicked() {
        when (mode) {
            0 -> {
                super.onAdClicked()
                // Counts the click and sends admob_ad_click with format open to Firebase
                // Analytics, using the manager's application.
                AdManager.adClickCount++
                val bundle = Bundle()
                val str = ""
                val firebaseAnalytics = FirebaseAnalytics.getInstance((target as AppOpenAdManager).application)
                if (!(str == str) && !("" == "")) {
                    bundle.putString("admob_ad_unit_id", "")
                    bundle.putString("admob_ad_unit_name", "")
                }
                bundle.putString("admob_ad_format", "open")
                firebaseAnalytics.logEvent("admob_ad_click", bundle)
                return
            }
            1 -> {
                super.onAdClicked()
                // Mode 1 casts target to Context for AdAnalytics, so a mode 1 callback needs a
                // Context target, whereas mode 0 needs an AppOpenAdManager.
                AdManager.adClickCount++
                AdAnalytics.logAdClick(target as Context, "reward")
                return
            }
        }
    }
}
