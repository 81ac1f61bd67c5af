/*
 * Forwards each paid-ad callback to AdAnalytics twice: once as micros and currency, and once as
 * the full AdValue tagged with the ad kind.
 */
package app.events

import android.content.Context
import app.analytics.AdAnalytics
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/** Revenue of a shown ad; type 1 and 3 are native ads, 6 an interstitial. */
class PaidEventLogger(private val context: Context, private val type: Int) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        AdAnalytics.trackAdRevenue(adValue.valueMicros, adValue.currencyCode)
        // Every type other than 6, not only 1 and 3, is tagged native.
        AdAnalytics.logPaidEvent(context, adValue, if (type == 6) "inter" else "native")
    }
}
