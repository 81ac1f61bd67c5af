/*
 * Reports each paid event of an ad to AdAnalytics twice: once as a revenue amount in micros with
 * its currency code, and once as a paid event tied to the given activity and tagged with an ad
 * label.
 */
package app.ads2

import android.app.Activity
import app.analytics.AdAnalytics
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

class ActivityPaidEventListener(
    private val activity: Activity,
    private val kind: Int,
) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        // Kinds 0 and 1 both take the "inter" label; any other kind is tagged "reward".
        when (kind) {
            0 -> {
                AdAnalytics.trackAdRevenue(revenueMicros = value.valueMicros, currencyCode = value.currencyCode)
                AdAnalytics.logPaidEvent(activity, value, "inter")
            }

            1 -> {
                AdAnalytics.trackAdRevenue(revenueMicros = value.valueMicros, currencyCode = value.currencyCode)
                AdAnalytics.logPaidEvent(activity, value, "inter")
            }

            else -> {
                AdAnalytics.trackAdRevenue(revenueMicros = value.valueMicros, currencyCode = value.currencyCode)
                AdAnalytics.logPaidEvent(activity, value, "reward")
            }
        }
    }
}
