/*
 * A single process-wide holder keeps the preloaded rewarded ad. RewardedLoadCallback fills or
 * clears it when a load ends, and showRewardedAd reads it when a screen asks. With nothing loaded,
 * the listener gets onAdFailedToShow at once. Otherwise the ad shows with a FullScreenAdCallback
 * bound to that listener.
 */
package ads.rewarded

import android.app.Activity
import android.content.Context
import app.ads2.FullScreenAdCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import java.lang.ref.WeakReference

/** What a screen that asked for a rewarded ad hears when it is over. */
interface RewardedAdListener {
    /** The ad was watched and closed. */
    fun onPrimaryAction()

    /** No ad could be shown. */
    fun onSecondaryAction()

    /**
     * By default a dismissal counts as the primary action and a failed show as the secondary one,
     * so an implementer only needs the two abstract methods.
     */
    fun onAdDismissed() = onPrimaryAction()

    fun onAdFailedToShow() = onSecondaryAction()
}

/** Holds the preloaded rewarded ad. */
object RewardedAdLoader {
    var rewardedAd: RewardedAd? = null
    var needsNewRequest = false
    /**
     * This is true after the last load failed and false after one succeeded.
     */
    var noAdAvailable = false
    var activityRef: WeakReference<Activity>? = null
    var adsListener: RewardedAdListener? = null
    var rewardListener: OnUserEarnedRewardListener? = null

    /** Shows the rewarded ad; with none loaded the screen goes on as if it could not be shown. */
    fun showRewardedAd(activity: Activity, adsListener: RewardedAdListener, rewardListener: OnUserEarnedRewardListener) {
        val ad = rewardedAd
        if (ad == null) {
            adsListener.onAdFailedToShow()
            return
        }
        // The activity is held weakly, so this holder does not keep a finished screen in memory.
        activityRef = WeakReference(activity)
        this.adsListener = adsListener
        this.rewardListener = rewardListener
        // The callback is set before show, so that dismissal or a failed show reaches this
        // listener.
        ad.fullScreenContentCallback = FullScreenAdCallback(1, activity, adsListener)
        ad.show(activity, rewardListener)
    }
}

/** Load result of a rewarded ad. */
class RewardedLoadCallback(private val context: Context, private val kind: Int) : RewardedAdLoadCallback() {
    override fun onAdLoaded(rewardedAd: RewardedAd) {
        RewardedAdLoader.rewardedAd = rewardedAd
        RewardedAdLoader.noAdAvailable = false
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        RewardedAdLoader.rewardedAd = null
        RewardedAdLoader.noAdAvailable = true
    }
}
