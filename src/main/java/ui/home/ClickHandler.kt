/*
 * Handles clicks for two kinds of receiver, chosen by kind. For 0 it switches the HomeActivity
 * pager to a fixed page and then decides whether to show an interstitial ad; for any other value
 * it moves a DotsIndicator's pager to the clicked dot. The ad decision reads and updates shared
 * counters on AdManager and InterstitialAdManager. Every path past the early return that skips the
 * ad reports back through activity.onAdCompleted(false).
 */
package ui.home

import android.util.Log
import android.view.KeyEvent
import android.view.View
import app.ads.AdManager
import app.ads2.InterstitialAdManager
import app.billing.AdUtils
import app.config.AppConfig
import com.seltavia.aitranslator.ui.features.home.HomeActivity
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

class ClickHandler(
    private val receiver: KeyEvent.Callback,
    private val position: Int,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val index = this.position
        when (this.kind) {
            0 -> {
                val activity = this.receiver as HomeActivity
                // Tapping the page already shown does nothing, not even an ad check. The page
                // switch comes before any ad logic, so the page changes even when an ad follows.
                if (activity.binding.pager.currentItem != index) {
                    activity.binding.pager.setCurrentItem(index, true)

                    // With ads off or the activity destroyed, the click ends after the page
                    // change, and onAdCompleted is not called.
                    if (AppConfig.adsEnabled == 0 || activity.isDestroyed) return
                    activity.finishAfterStart = false
                    activity.pendingIntent = null
                    // The time is converted to whole seconds before being compared with
                    // AdManager.lastLoadTime.
                    val currentTime = System.currentTimeMillis() / 1000
                    val minInterval = AdManager.getAdIndex(true)

                    // All three gates must pass: interstitials on, user not premium, and fewer ads
                    // shown this session than the cap. retryLimit then picks the rule. Example for
                    // rule 1 and the else branch: lastLoadTime 100, now 130 and minInterval 30
                    // give a gap of 30, which is not below 30, so the ad is shown.
                    if (AdManager.isInterstitialEnabled && !AdUtils.isPremium() && AdManager.shownAdCount < AdManager.maxAdsPerSession) {
                        when (AdManager.retryLimit) {
                            1 -> {
                                val diff = currentTime - AdManager.lastLoadTime
                                if (diff < minInterval) {
                                    activity.onAdCompleted(false)
                                } else {
                                    InterstitialAdManager.show(activity, activity)
                                }
                            }
                            2 -> {
                                // Rule 2 counts taps regardless of time. With a threshold of 3,
                                // taps one and two skip the ad, and the third shows it and resets
                                // the count to 0.
                                InterstitialAdManager.clickCount++
                                if (InterstitialAdManager.clickCount >= InterstitialAdManager.clickThreshold) {
                                    InterstitialAdManager.clickCount = 0
                                    InterstitialAdManager.show(activity, activity)
                                } else {
                                    activity.onAdCompleted(false)
                                }
                            }
                            3 -> {
                                // Here the gap must strictly exceed minInterval, so a gap of
                                // exactly 30 with minInterval 30 passes rule 1 but fails this
                                // test.
                                val isTimeOk = (currentTime - AdManager.lastLoadTime) > minInterval
                                Log.d("5555555555666666",
                                    "navbar - time oke:  " + (currentTime - AdManager.lastLoadTime > minInterval) + "  click opke:  " + InterstitialAdManager.clickCount + "  " + InterstitialAdManager.clickThreshold + "")
                                // The tap is counted before the comparison, and the counter is
                                // reset only when an ad is shown.
                                InterstitialAdManager.clickCount++
                                val isClickOk = InterstitialAdManager.clickCount >= InterstitialAdManager.clickThreshold
                                // Either enough time or enough clicks is sufficient to show the ad
                                if (!isTimeOk && !isClickOk) {
                                    activity.onAdCompleted(false)
                                } else {
                                    InterstitialAdManager.clickCount = 0
                                    InterstitialAdManager.show(activity, activity)
                                }
                            }
                            else -> {
                                val diff = currentTime - AdManager.lastLoadTime
                                if (diff < minInterval) {
                                    activity.onAdCompleted(false)
                                } else {
                                    InterstitialAdManager.show(activity, activity)
                                }
                            }
                        }
                    } else {
                        activity.onAdCompleted(false)
                        Log.d("qqqqqqq","inter navbar onAdDismissed")
                    }
                }
            }
            else -> {
                // Clicks are ignored unless the indicator allows them. A missing pager counts as 0
                // pages, so no index passes, and the !! below is reached only when a pager is
                // present.
                val dots = this.receiver as DotsIndicator
                if (dots.dotsClickable) {
                    if (index < (dots.pager?.count ?: 0)) {
                        dots.pager!!.setCurrentItem(index, true)
                    }
                }
            }
        }
    }
}
