/*
 * Puts a freshly loaded native ad into a TemplateView. It applies NativeAdStyles, shows the view,
 * runs onDone, switches the template layout for two specific ad unit IDs, binds the ad and
 * attaches a paid-event logger. Visibility is set last from the shared shown-count cap, so the
 * view can end up GONE despite the earlier VISIBLE.
 */
package app.ads

import android.content.Context
import android.util.Log
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
import com.lutech.ads.nativead.TemplateView
import app.events.PaidEventLogger

class TemplateAdLoadListener(
    private val templateResId: Int,
    private val onDone: () -> Unit,
    private val context: Context,
    private val template: TemplateView,
) :
    OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val nativeAdStyles = NativeAdStyles()
        Log.d("3333111111555", nativeAd.responseInfo.toString())
        template.setStyles(nativeAdStyles)
        template.visibility = View.VISIBLE
        // onDone runs before the ad is bound to the view.
        onDone.invoke()
        if (templateResId == 2131886807
            || templateResId == 2131886808
        ) {
            template.setTemplateType(2131493023)
        }
        template.setNativeAd(nativeAd)
        nativeAd.setOnPaidEventListener(PaidEventLogger(context, 1))
        template.visibility =
            if (AdsManager.shownAdCount < AdsManager.maxAdsPerSession) View.VISIBLE else View.GONE
    }
}
