// Stand-in for the com.lutech.ads library's native-ad template views. No ad is ever bound:
// the view only keeps the members the app calls (obfuscated names kept as the app uses them).
package com.lutech.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.elyeproj.loaderviewlibrary.LoaderImageView
import com.elyeproj.loaderviewlibrary.LoaderTextView
import com.google.android.gms.ads.nativead.NativeAd

open class NativeTemplateStyle

/** Told when the user closes the ad of a template. */
fun interface AdCloseListener { fun onAdClosed() }

open class TemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** The loading-shimmer layer. */
    @JvmField val q: View = FrameLayout(context).also { addView(it) }
    val loadingView: View get() = q
    val contentView: View = FrameLayout(context).also { addView(it) }
    var templateType: Int = 0
        private set
    var closeListener: AdCloseListener? = null
    var closePending: Boolean = false
    private var nativeAd: NativeAd? = null

    /** Shows the loading state. */
    fun a() { q.visibility = View.VISIBLE }
    fun setTemplateType(layoutRes: Int) { templateType = layoutRes }
    fun setStyles(styles: NativeTemplateStyle?) {}
    fun setNativeAd(ad: NativeAd) { nativeAd = ad }
    fun setButtonCloseVisibility(visibility: Int) {}
    fun setOnCloseAdsClickListener(listener: () -> Unit) { closeListener = AdCloseListener(listener) }
    fun setOnTemplateViewListener(listener: () -> Unit) {}
    fun destroyNativeAd() { nativeAd?.destroy(); nativeAd = null }
}

open class TemplateViewCollapse @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    @JvmField var d: LoaderTextView? = null
    @JvmField var e: LoaderTextView? = null
    @JvmField var j: LoaderTextView? = null
    @JvmField var h: LoaderImageView? = null
    @JvmField var k: LoaderImageView? = null
    @JvmField var i: FrameLayout? = null
    private var nativeAd: NativeAd? = null
    private var closeListener: (() -> Unit)? = null

    fun setTemplateType(layoutRes: Int) {}
    fun setNativeAd(ad: NativeAd, context: Context) { nativeAd = ad }
    fun setOnCloseAdsClickListener(listener: () -> Unit) { closeListener = listener }
}
