// Stand-in for com.google.android.gms.ads.nativead (Google Mobile Ads SDK): no native ad is ever loaded.
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val responseInfo: ResponseInfo?
    abstract fun setOnPaidEventListener(listener: OnPaidEventListener?)
    abstract fun destroy()

    fun interface OnNativeAdLoadedListener { fun onNativeAdLoaded(nativeAd: NativeAd) }
}

class NativeAdOptions private constructor() {
    class Builder {
        /**
         * These setters ignore their arguments, whereas the SDK builder stores them in the options
         * it builds.
         */
        fun setMediaAspectRatio(ratio: Int) = this
        fun setVideoOptions(options: com.google.android.gms.ads.VideoOptions) = this
        fun setAdChoicesPlacement(placement: Int) = this
        fun build() = NativeAdOptions()
    }
}
