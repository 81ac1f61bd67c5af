/*
 * Drives a banner's visibility from AdMob load and click events and does nothing once the hosting
 * activity is destroyed. A failed load hides both the banner and its container. A successful load
 * removes the loader placeholder and shows the banner only while the shared
 * AdsManager.shownAdCount is below maxAdsPerSession. Clicks raise that same shared count, so the
 * cap covers every listener that updates it.
 */
package app.ads

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import com.elyeproj.loaderviewlibrary.LoaderTextView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import app.bridge2.ActivityRef
import app.analytics.AdAnalytics

internal class BannerAdListener(
    private val activityRef: ActivityRef,
    private val bannerView: AdView,
    private val bannerContainer: FrameLayout,
    private val loaderView: LoaderTextView,
    private val onLoadResult: (Boolean) -> Unit,
) :
    AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        if (activityRef.isDestroyed) {
            return
        }
        bannerView.visibility = View.GONE
        bannerContainer.visibility = View.GONE
        Log.d("111111111111111", "onAdFailedToLoad: $adError")
        onLoadResult.invoke(false)
    }

    override fun onAdLoaded() {
        val activity = activityRef
        if (activity.isDestroyed) return
        bannerView.visibility = View.VISIBLE
        bannerContainer.removeView(loaderView)
        // Overrides the VISIBLE set above when the cap is already reached; for example, a count of
        // 3 with a max of 3 gives GONE.
        bannerView.visibility =
            if (AdsManager.shownAdCount < AdsManager.maxAdsPerSession)
                View.VISIBLE else View.GONE
        onLoadResult.invoke(true)
    }

    override fun onAdClicked() {
        super.onAdClicked()
        val activity = activityRef
        if (activity.isDestroyed) return

        bannerView.visibility =
            if (++AdsManager.shownAdCount >= AdsManager.maxAdsPerSession)
                View.GONE else View.VISIBLE
        AdAnalytics.logEvent(activity, "banner")
    }
}
