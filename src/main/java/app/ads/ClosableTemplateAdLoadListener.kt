/*
 * Runs when a native ad finishes loading. It styles the template, swaps the loading view for the
 * content view, binds the ad, sends paid events to PaidEventLogger and wires the close button, and
 * only then reports success to the caller.
 */
package app.ads

import android.content.Context
import android.view.View
import app.events.PaidEventLogger
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener
import com.lutech.ads.nativead.TemplateView

/**
 * The native-ad role of the shared callback: the loaded ad goes into its template with a close
 * button. The values are cast to what this role takes, so a wrong pairing fails with
 * ClassCastException.
 */
internal class ClosableTemplateAdLoadListener(
    private val holder: Any,
    private val values: Any,
    private val config: Any,
    private val extra: Any?
) : OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val template = holder as TemplateView
        val callback = values as (Boolean) -> Unit
        val context = config as Context
        // extra may be null. In that case the close button is still made visible, but
        // closeListener stays null.
        val onCloseAds = extra as (() -> Unit)?
        val nativeAdStyles = NativeAdStyles()

        template.setStyles(nativeAdStyles)
        template.contentView.visibility = View.VISIBLE
        template.loadingView.visibility = View.GONE

        template.setNativeAd(nativeAd)
        nativeAd.setOnPaidEventListener(PaidEventLogger(context, 3))

        // The template shows only while the session cap has room. With maxAdsPerSession 3 and
        // shownAdCount 3 it stays GONE even though the ad is bound.
        template.visibility =
            if (AdsManager.shownAdCount < AdsManager.maxAdsPerSession) View.VISIBLE else View.GONE
        template.setButtonCloseVisibility(View.VISIBLE)
        // The close button runs onCloseAds through AdCloseCallback; callback(true) is reported
        // last, after the ad is bound.
        template.closeListener = onCloseAds?.let { AdCloseCallback(it) }
        template.closePending = false
        callback.invoke(true)
    }
}
