// SDK internals (ad mediation wrappers' full-screen callbacks, modes 2-5) that shared one class with the app's
// app.ads3.FullScreenAdCallback: not app code, kept out of the build as they came. The app-open and rewarded modes
// (0, 1) are in FullScreenAdCallback.kt.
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
import mediation.AdCallbackWrapper
import mediation.FullScreenAdWrapper
import adapters.BannerAdWrapper
import adapters.InterstitialAdWrapper
import analytics.AdAnalytics

/**
 * Full screen content callback shared by several ad types; [mode] selects how [target] is handled.
 */
class FullScreenAdCallbackSdk(val target: Any, val mode: Int) : FullScreenContentCallback() {
    /**
     * Modes: 0 uses target as AppOpenAdManager, 1 uses the RewardedAdLoader statics, 2 to 4
     * forward to a wrapper's listener, and any other value is treated as InterstitialAdWrapper.
     */
    override fun onAdDismissedFullScreenContent() {
        // Each event casts target again when it arrives, so an instance built with the wrong
        // target type fails at its first event, not at construction. For example, mode 5 matches
        // no case here and reaches else, so its target must be an InterstitialAdWrapper.
        when (mode) {
            // appOpenAd is cleared before loadAd() because loadAd returns early while an ad is
            // still held, so this order is what lets the next ad be requested.
            // kind 0: an app role, in the class of the same name in src/main/java
            // kind 1: an app role, in the class of the same name in src/main/java
            2 -> {
                // The wrapper modes call super first, then pass the event to the wrapper's
                // listener unchanged.
                super.onAdDismissedFullScreenContent()
                (target as AdCallbackWrapper).listener.onAdClosed()
                // No code follows the when, so these returns only end the method early.
                return
            }
            3 -> {
                super.onAdDismissedFullScreenContent()
                (target as FullScreenAdWrapper).listener.onAdClosed()
                return
            }
            // Mode 4 casts to BannerAdWrapper, whose listener takes the same onAdClosed call as
            // the full-screen wrappers.
            4 -> {
                super.onAdDismissedFullScreenContent()
                (target as BannerAdWrapper).listener.onAdClosed()
                return
            }
            else -> {
                super.onAdDismissedFullScreenContent()
                (target as InterstitialAdWrapper).listener.onAdClosed()
                return
            }
        }
    }

    /**
     * The listener receives the numeric code and adError.toString(), the whole error as text,
     * rather than only its message.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // Modes 2, 3 and 4 pick their wrapper type as in dismissal. Every other mode, 5 included,
        // goes to the InterstitialAdWrapper branch.
        when (mode) {
            // kind 0: an app role, in the class of the same name in src/main/java
            // kind 1: an app role, in the class of the same name in src/main/java
            2 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as AdCallbackWrapper).listener.onAdFailedToShow(adError.getCode(), adError.toString())
                return
            }
            3 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as FullScreenAdWrapper).listener.onAdFailedToShow(adError.getCode(), adError.toString())
                return
            }
            4 -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as BannerAdWrapper).listener.onAdFailedToShow(adError.getCode(), adError.toString())
                return
            }
            else -> {
                super.onAdFailedToShowFullScreenContent(adError)
                (target as InterstitialAdWrapper).listener.onAdFailedToShow(adError.getCode(), adError.toString())
                return
            }
        }
    }

    /**
     * Here only modes 2 to 5 forward. Modes 0 and 1 and any value above 5 call only super.
     */
    override fun onAdImpression() {
        // Mode 5 is matched explicitly here and uses the same InterstitialAdWrapper cast that the
        // else branches use in the other callbacks.
        when (mode) {
            2 -> {
                super.onAdImpression()
                (target as AdCallbackWrapper).listener.onAdImpression()
                return
            }
            3 -> {
                super.onAdImpression()
                (target as FullScreenAdWrapper).listener.onAdImpression()
                return
            }
            4 -> {
                super.onAdImpression()
                (target as BannerAdWrapper).listener.onAdImpression()
                return
            }
            5 -> {
                super.onAdImpression()
                (target as InterstitialAdWrapper).listener.onAdImpression()
                return
            }
            // (11 lines of an app role: in the class of the same name in src/main/java)
            // kind 0: an app role, in the class of the same name in src/main/java
            // kind 1: an app role, in the class of the same name in src/main/java
            2 -> {
                super.onAdShowedFullScreenContent()
                (target as AdCallbackWrapper).listener.onAdOpened()
                return
            }
            3 -> {
                super.onAdShowedFullScreenContent()
                (target as FullScreenAdWrapper).listener.onAdOpened()
                return
            }
            4 -> {
                super.onAdShowedFullScreenContent()
                (target as BannerAdWrapper).listener.onAdOpened()
                return
            }
            else -> {
                super.onAdShowedFullScreenContent()
                (target as InterstitialAdWrapper).listener.onAdOpened()
                return
            }
        }
    }

    /**
     * In these modes a click is only forwarded to the wrapper's listener. Nothing here changes
     * AdManager.adClickCount or logs an analytics event.
     */
    override fun onAdClicked() {
        when (mode) {
            // Each click raises AdManager.adClickCount and logs an "admob_ad_click" event with
            // format "open".
            // kind 0: an app role, in the class of the same name in src/main/java
            // kind 1: an app role, in the class of the same name in src/main/java
            2 -> {
                super.onAdClicked()
                (target as AdCallbackWrapper).listener.onAdClicked()
                return
            }
            3 -> {
                super.onAdClicked()
                (target as FullScreenAdWrapper).listener.onAdClicked()
                return
            }
            4 -> {
                super.onAdClicked()
                (target as BannerAdWrapper).listener.onAdClicked()
                return
            }
            else -> {
                super.onAdClicked()
                (target as InterstitialAdWrapper).listener.onAdClicked()
                return
            }
        }
    }
}
