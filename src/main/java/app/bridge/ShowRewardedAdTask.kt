/*
 * A Runnable whose taskType picks the work and fixes how its three untyped slots are read. Only
 * taskType 10 does anything: it shows the rewarded ad held by RewardedAdLoader and sets the ad's
 * full-screen callback to a FullScreenAdCallback holding the activity and the listener. If no ad
 * is held, both calls are skipped, and any other taskType makes run return without effect.
 */
package app.bridge

import android.app.Activity
import com.google.android.gms.ads.OnUserEarnedRewardListener
import app.ads2.FullScreenAdCallback
import ads.rewarded.RewardedAdListener
import ads.rewarded.RewardedAdLoader

/** Runs one of several deferred callbacks, selected by [taskType]. */
class ShowRewardedAdTask(val context1: Any?, val message: Any?, val context2: Any?, val taskType: Int) : Runnable {

    override fun run() {
        // Each taskType fixes the types of context1, message and context2. A value built with the
        // wrong slot types throws ClassCastException here.
        when(taskType) {
            10 -> {
                    val activity = context1 as Activity
                    val rewardListener = message as OnUserEarnedRewardListener
                    val adsListener = context2 as RewardedAdListener
                    (RewardedAdLoader.rewardedAd)?.show(activity, rewardListener)
                    (RewardedAdLoader.rewardedAd)?.fullScreenContentCallback = FullScreenAdCallback(1, activity, adsListener)
            }
        }
    }
}
