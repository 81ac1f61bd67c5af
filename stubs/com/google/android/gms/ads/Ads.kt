// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): no ad is ever served.
// Every load answers at once with a LoadAdError ("no fill"), so the app's own listeners go on.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

open class AdError(val code: Int, val message: String, val domain: String) {
    val cause: AdError? get() = null
    override fun toString() = "AdError(code=$code, message=$message, domain=$domain)"
}

class LoadAdError(code: Int = 3, message: String = "No ad config.", domain: String = "com.google.android.gms.ads") :
    AdError(code, message, domain) {
    val responseInfo: ResponseInfo? get() = null
}

class ResponseInfo private constructor() {
    val mediationAdapterClassName: String? get() = null
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val BANNER = AdSize(320, 50)
        /**
         * The height is fixed at 50 here, while the SDK picks the adaptive height from the width
         * and screen.
         */
        @JvmStatic fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}

class AdValue(val precisionType: Int, val currencyCode: String, val valueMicros: Long)

fun interface OnPaidEventListener { fun onPaidEvent(adValue: AdValue) }

fun interface OnUserEarnedRewardListener { fun onUserEarnedReward(rewardItem: com.google.android.gms.ads.rewarded.RewardItem) }

abstract class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}

open class BaseAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var listener: AdListener? = null
    private var unitId: String? = null
    private var size: AdSize? = null
    fun setAdUnitId(adUnitId: String) { unitId = adUnitId }
    fun getAdUnitId(): String? = unitId
    fun setAdSize(adSize: AdSize) { size = adSize }
    fun getAdSize(): AdSize? = size
    fun setAdListener(listener: AdListener?) { this.listener = listener }
    fun getAdListener(): AdListener? = listener
    fun setOnPaidEventListener(listener: OnPaidEventListener?) {}
    /** No fill: the listener hears the failure at once. */
    fun loadAd(request: AdRequest) { listener?.onAdFailedToLoad(LoadAdError()) }
    fun pause() {}
    fun resume() {}
    fun destroy() {}
}

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseAdView(context, attrs)

class AdLoader private constructor(private val adListener: AdListener?) {
    class Builder(context: Context, adUnitId: String) {
        private var adListener: AdListener? = null
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = this
        fun withAdListener(listener: AdListener) = apply { adListener = listener }
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun build() = AdLoader(adListener)
    }
    /**
     * Always false, while the SDK reports true while a request is in flight.
     */
    val isLoading: Boolean get() = false
    /**
     * Fails before loadAd returns, while the SDK calls listeners later on the main thread.
     */
    fun loadAd(request: AdRequest) { adListener?.onAdFailedToLoad(LoadAdError()) }
}

object MobileAds {
    @JvmStatic fun initialize(context: Context) {}
    @JvmStatic fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        // Calls back at once with an empty adapter map, while the SDK completes initialization
        // asynchronously.
        listener.onInitializationComplete(object : InitializationStatus {
            override val adapterStatusMap: Map<String, AdapterStatus> = emptyMap()
        })
    }
}

class VideoOptions private constructor() {
    class Builder {
        fun setStartMuted(muted: Boolean) = this
        fun setCustomControlsRequested(requested: Boolean) = this
        fun build() = VideoOptions()
    }
}
