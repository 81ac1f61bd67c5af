/*
 * Handles click and load-failure events for a collapsible native ad view. A click counts toward
 * AdManager.shownAdCount, hides the view once maxAdsPerSession is reached and logs an
 * admob_ad_click event to Firebase Analytics. A failed load hides the view and clears
 * AdManager.nativeAd.
 */
package app.ads

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics
import com.lutech.ads.nativead.TemplateViewCollapse
import com.seltavia.aitranslator.R

class CollapsibleAdListener(
    private val collapsibleView: TemplateViewCollapse,
    private val context: Context
) : AdListener() {

    private val adStringResId = R.string.collapsible

    override fun onAdClicked() {
        super.onAdClicked()
        AdManager.shownAdCount++
        val shouldCollapse = AdManager.shownAdCount >= AdManager.maxAdsPerSession
        // With maxAdsPerSession 5 and shownAdCount at 4 before the click, the count becomes 5 and
        // the view is hidden.
        collapsibleView.visibility = if (shouldCollapse) View.GONE else View.VISIBLE

        val resources = context.resources
        val unitName = resources.getResourceEntryName(adStringResId)
        val unitId = context.getString(adStringResId)
        val event = Bundle().apply {
            // The unit ID and name both come from the collapsible string resource and are added
            // only when neither is empty; the format is always native.
            if (unitId.isNotEmpty() && unitName.isNotEmpty()) {
                putString("admob_ad_unit_id", unitId)
                putString("admob_ad_unit_name", unitName)
            }
            putString("admob_ad_format", "native")
        }
        FirebaseAnalytics.getInstance(context).logEvent("admob_ad_click", event)
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        collapsibleView.visibility = View.GONE
        AdManager.nativeAd = null
    }
}
