/*
 * Handles click and load-failure events for a native ad shown in a TemplateView. Clicks share
 * AdManager.shownAdCount with CollapsibleAdListener, hide the template at maxAdsPerSession and log
 * admob_ad_click with the unit's string value and resource entry name. A failed load hides the
 * template and runs failureCallback, which loadNativeAdWithDefaults fills with its onDone.
 */
package app.ads

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics
import com.lutech.ads.nativead.TemplateView

class TemplateAdListener(
    private val adStringResId: Int,
    private val failureCallback: (() -> Unit)?,
    private val context: Context,
    private val templateView: TemplateView
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        AdManager.shownAdCount++
        val shouldHide = AdManager.shownAdCount >= AdManager.maxAdsPerSession
        // Counts from every listener add up: with the default limit of 5, whichever click brings
        // the total to 5 hides this template.
        templateView.visibility = if (shouldHide) View.GONE else View.VISIBLE

        val resources: Resources = context.resources
        val unitName = resources.getResourceEntryName(adStringResId)
        val unitId = context.getString(adStringResId)
        val event = Bundle().apply {
            // Both values come from the same string resource, so an empty string leaves out the
            // unit fields and logs only the format.
            if (unitId.isNotEmpty() && unitName.isNotEmpty()) {
                putString("admob_ad_unit_id", unitId)
                putString("admob_ad_unit_name", unitName)
            }
            putString("admob_ad_format", "native")
        }
        FirebaseAnalytics.getInstance(context).logEvent("admob_ad_click", event)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.d("3333111111555", adError.toString())
        templateView.visibility = View.GONE
        // With a null callback, the failure is only logged and the template hidden.
        failureCallback?.invoke()
    }
}
