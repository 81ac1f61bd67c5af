/*
 * Reacts to load failures and clicks for one native TemplateView. On failure it first hides the
 * close button and clears the close listener and pending flag. It then retries one particular ad
 * unit through AdsManager.loadNativeAd with a second unit, passing along the same callbacks and
 * view. Every other unit hides the view and reports false to onLoaded. onFailed is only passed on,
 * never invoked here.
 */
package app.ads

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.firebase.analytics.FirebaseAnalytics
import com.lutech.ads.nativead.TemplateView

/**
 * Loads a fallback native ad when the first ad unit fails, otherwise hides the template and reports to [onLoaded].
 */
internal class NativeAdListener(
    private val layoutResId: Int,
    private val onFailed: (() -> Unit)?,
    private val onLoaded: (Boolean) -> Unit,
    private val context: Context,
    private val templateView: TemplateView,
    private val showAfterClick: Boolean
) : AdListener() {
    /**
     * Called when an ad fails to load.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Reset before either path, so no close state from the failed ad carries over to the
        // retried ad or to the hidden template.
        templateView.setButtonCloseVisibility(View.GONE)
        templateView.closeListener = null
        templateView.closePending = false
        if (layoutResId == 2131886784) {
            AdsManager.loadNativeAd(
                2131886783,
                onFailed,
                onLoaded,
                context,
                templateView,
                showAfterClick
            )
        } else {
            templateView.visibility = View.GONE
            onLoaded.invoke(false)
        }
        Log.d("333333311111", adError.message)
    }

    override fun onAdClicked() {
        super.onAdClicked()
        // Pre-increment of the shared count: with a max of 3, a click at a count of 2 reaches 3
        // and hides the view.
        templateView.visibility =
            if (++AdsManager.shownAdCount >= AdsManager.maxAdsPerSession) View.GONE else View.VISIBLE
        context.run {
            var adResName = resources.getResourceEntryName(layoutResId)
            var adId = getString(layoutResId)
            val params = Bundle()
            // The unit ID and name are added only when both are non-empty; the format param is
            // always sent.
            if (!adId.equals("") && !adResName.equals("")) {
                params.putString("admob_ad_unit_id", adId)
                params.putString("admob_ad_unit_name", adResName)
            }
            params.putString("admob_ad_format", "native")
            FirebaseAnalytics.getInstance(this).logEvent("admob_ad_click", params)
        }
    }
}
