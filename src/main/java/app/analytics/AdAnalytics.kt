/*
 * Sends ad clicks and paid impressions to Firebase Analytics under fixed event names, with the ad
 * format as a parameter, and sends revenue to Adjust. Micro amounts are divided by one million
 * first.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.FirebaseAnalytics

/** Ad clicks and revenue, reported to analytics and attribution. */
object AdAnalytics {
    fun logAdClick(context: Context, format: String) = logEvent(context, format)

    fun logEvent(context: Context, format: String) {
        val params = Bundle()
        params.putString("admob_ad_format", format)
        FirebaseAnalytics.getInstance(context).logEvent("admob_ad_click", params)
    }

    fun logPaidEvent(context: Context, value: AdValue, format: String) {
        val params = Bundle()
        // valueMicros is in millionths of the currency unit, so 2_500_000 becomes 2.5.
        params.putDouble("value", value.valueMicros / 1_000_000.0)
        params.putString("currency", value.currencyCode)
        params.putString("admob_ad_format", format)
        FirebaseAnalytics.getInstance(context).logEvent("ad_impression", params)
    }

    fun trackAdRevenue(revenueMicros: Long, currencyCode: String) {
        val event = AdjustEvent("ad_revenue")
        // The same scaling applies here: 750_000 micros is reported as 0.75.
        event.setRevenue(revenueMicros / 1_000_000.0, currencyCode)
        Adjust.trackEvent(event)
    }
}
