/*
 * Receives a loaded native ad, styles the template, binds the ad to it and logs paid events
 * through PaidEventLogger kind 3.
 */
package app.tasks

import android.content.Context
import android.view.View
import app.ads.AdManager
import app.ads.NativeAdStyles
import app.events.PaidEventLogger
import com.google.android.gms.ads.nativead.NativeAd
import com.lutech.ads.nativead.TemplateView

/** A loaded native ad goes into its template; kind 4 also reports the load to the screen. */
class NativeAdTemplateLoader(
    private val template: TemplateView,
    private val stateLoadingAds: ((Boolean) -> Unit)?,
    private val context: Context,
    private val kind: Int
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        template.setStyles(NativeAdStyles())
        template.setNativeAd(nativeAd)
        nativeAd.setOnPaidEventListener(PaidEventLogger(context, 3))
        // The template shows only while AdManager.shownAdCount is below maxAdsPerSession; with a
        // count of 3 and a limit of 3 it is hidden.
        template.visibility = if (AdManager.shownAdCount < AdManager.maxAdsPerSession) View.VISIBLE else View.GONE
        if (kind == 4) stateLoadingAds?.invoke(true)
    }
}
