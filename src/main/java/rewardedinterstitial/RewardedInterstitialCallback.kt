/*
 * A load callback that stores the latest rewarded interstitial in a companion property shared by
 * all instances and clears it on failure, so readers see only the most recent load's result.
 */
package rewardedinterstitial

import android.content.Context
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

/** Load result of the rewarded interstitial preloaded at start. */
class RewardedInterstitialCallback(private val context: Context) : RewardedInterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedInterstitialAd) {
        loadedAd = ad
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        loadedAd = null
    }

    companion object {
        var loadedAd: RewardedInterstitialAd? = null
    }
}
