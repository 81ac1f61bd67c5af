/*
 * Handles native ad load failures and clicks for one TemplateView, with the behaviour chosen by
 * kind. Kind 0 expects a (Boolean) -> Unit callback and retries through
 * AdsManager.loadNativeAdAlt. Any other kind expects a () -> Unit callback and retries through
 * AdsManager.loadNativeAdOnce. Only the listed ad unit IDs have a second unit to try; a failure on
 * any other ID hides the template and invokes the callback. Clicks increment the session-wide
 * shown count and log an admob_ad_click event to Firebase.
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
 * Generic native ad listener that falls back to a second ad unit when a preload fails.
 */
class NativeAdEventListener(
    private val resId: Int,
    private val context: Context,
    private val templateView: TemplateView,
    private val showAfterClick: Boolean,
    private val callback: Function<*>,
    private val kind: Int
) :
    AdListener() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        val templateView = templateView
        val showAfterClick = showAfterClick
        val context = context
        val callback = callback
        // The callback's type depends on kind, so it is cast only inside the branch that knows it;
        // a callback whose arity does not match the kind throws ClassCastException at the cast.
        when (kind) {
            0 -> {
                Log.d(
                    "TAG_ADS", "onAdFailedToLoad: " + adError.message
                )
                val callback1 = callback as (Boolean) -> Unit
                // Maps a failing ad unit to its second unit; for example, a failure on 2131886782
                // reloads with 2131886781. Any ID without an entry ends in the else branch.
                when (resId) {
                    2131886782 -> {
                        AdsManager.loadNativeAdAlt(
                            context,
                            templateView,
                            2131886781,
                            showAfterClick,
                            callback1
                        )
                    }

                    2131886786 -> {
                        AdsManager.loadNativeAdAlt(
                            context,
                            templateView,
                            2131886785,
                            showAfterClick,
                            callback1,
                        )
                    }

                    else -> {
                        // The template is hidden and false is reported, so the caller learns that
                        // this listener will show no ad.
                        templateView.visibility = View.GONE
                        callback1.invoke(false)
                    }
                }
            }

            else -> {
                val callback2 = callback as () -> Unit
                // The same mapping as for kind 0, but with the parameterless callback; for
                // example, 2131886805 is retried with 2131886806.
                when (resId) {
                    2131886805 -> {
                        AdsManager.loadNativeAdOnce(
                            context,
                            templateView,
                            2131886806,
                            showAfterClick,
                            callback2,
                        )
                    }

                    2131886807 -> {
                        AdsManager.loadNativeAdOnce(
                            context,
                            templateView,
                            2131886808,
                            showAfterClick,
                            callback2,
                        )
                    }

                    else -> {
                        // In this branch the callback runs before the template is hidden, and it
                        // carries no success flag.
                        callback2.invoke()
                        templateView.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Called when the user clicks on an ad.
     */
    override fun onAdClicked() {
        // Both kinds handle clicks in the same way. The count update is a pre-increment, so with a
        // max of 3, a click at a count of 2 makes it 3 and hides the template.
        when (kind) {
            0 -> {
                super.onAdClicked()
                templateView.visibility =
                    if (++AdsManager.shownAdCount < AdsManager.maxAdsPerSession) View.VISIBLE else View.GONE
                context.run {
                    // The entry name and the string value of resId are both read; the unit ID and
                    // name params are added only when both are non-empty, while the format param
                    // is always set.
                    val adResName = resources.getResourceEntryName(resId)
                    val adId = getString(resId)
                    val params = Bundle()
                    if (!adId.equals("") && !adResName.equals("")) {
                        params.putString("admob_ad_unit_id", adId)
                        params.putString("admob_ad_unit_name", adResName)
                    }
                    params.putString("admob_ad_format", "native")
                    FirebaseAnalytics.getInstance(this).logEvent("admob_ad_click", params)
                }
            }

            else -> {
                super.onAdClicked()
                templateView.visibility =
                    if (++AdsManager.shownAdCount < AdsManager.maxAdsPerSession) View.VISIBLE else View.GONE
                context.run {
                    val adResName = resources.getResourceEntryName(resId)
                    val adId = getString(resId)
                    val params = Bundle()
                    if (!adId.equals("") && !adResName.equals("")) {
                        params.putString("admob_ad_unit_id", adId)
                        params.putString("admob_ad_unit_name", adResName)
                    }
                    params.putString("admob_ad_format", "native")
                    FirebaseAnalytics.getInstance(this).logEvent("admob_ad_click", params)
                }
            }
        }
    }
}
