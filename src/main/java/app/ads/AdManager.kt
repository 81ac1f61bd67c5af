/*
 * Holds app-wide ad state in a singleton and loads banner and native ads into views. initializeAds
 * gets past its guard only once per process. That one call creates appOpenManager and starts the
 * Mobile Ads SDK unless AdUtils.isActive is set. appOpenManager is lateinit, so initializeAds must
 * run before anything reads it. Each loader first checks AdUtils.isActive and its flags, then
 * either hides its view or builds an AdView or AdLoader whose listeners report back through the
 * given callbacks. The click listeners share shownAdCount and maxAdsPerSession through this
 * object, and the functions at the end forward to the main loaders.
 */
package app.ads

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import app.ads2.AdEventListener
import app.ads3.AppOpenAdManager
import app.billing.AdUtils
import app.bridge.CallbackDispatcher
import app.bridge2.ActivityRef
import app.lifecycle.AdViewLifecycleObserver
import app.tasks.NativeAdTemplateLoader
import com.elyeproj.loaderviewlibrary.LoaderTextView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.lutech.ads.nativead.TemplateView
import java.util.concurrent.atomic.AtomicBoolean

object AdManager {

    /**
     * Set with getAndSet in initializeAds, so only the first call gets past the guard, even when
     * two threads call at once.
     */
    val mobileAdsInitialized = AtomicBoolean(false)
    var consentState: Int = 0
    var primaryAdIndex: Int = 2
    var secondaryAdIndex: Int = 3

    lateinit var appOpenManager: AppOpenAdManager
    var lastLoadTime: Long = 0L
    var isLoading: Boolean = false
    var isShowingAd: Boolean = false
    /**
     * In this object only loadBannerAd checks this flag; none of the native loaders read it.
     */
    var isAdsEnabled: Boolean = true
    var isBannerEnabled: Boolean = true
    var isInterstitialEnabled: Boolean = true
    var isNativeEnabled: Boolean = true
    var isRewardedEnabled: Boolean = true
    var isAppOpenAdEnabled: Boolean = true
    var isFullNativeEnabled: Boolean = true
    var isPremium: Boolean = false
    /**
     * Read by BaseAdActivity.onAdCompleted: when false, the themed dialog is skipped and the
     * activity goes straight to closeAfterAd.
     */
    var isDialogEnabled: Boolean = true
    var adMode: Int = 1
    var retryLimit: Int = 3
    /**
     * Click limit for the native click listeners: each click raises shownAdCount, and the clicked
     * view is hidden once the count reaches this value, so with the default 5 the fifth click
     * hides it.
     */
    var maxAdsPerSession: Int = 5
    var shownAdCount: Int = 0

    /**
     * CollapsibleAdListener sets this back to null when its ad fails to load.
     */
    var nativeAd: NativeAd? = null

    // Remote-config values (LoadAdsConfigCoroutine) and counters read by the ad listeners.
    var adClickCount: Int = 0
    var distanceTimeShowSameAds: Int = 0
    var distanceTimeShowOtherAds: Int = 0
    var isShowBannerAds: Boolean = false
    var isShowOpenAds: Boolean = false
    var isShowNativeLanguage: Boolean = false
    var isShowNativeAds: Boolean = false
    var isShowLoadingAds: Boolean = false
    var isShowAdsWhenClickButtonBack: Boolean = false
    var isShowRewardAds: Boolean = false
    var isShowFullNativeAdsAfterInterAds: Boolean = false
    var ruleInter: Int = 0
    var ruleInterNavBar: Int = 0
    var maxAdClickEventCountForOneSessionPerUser: Int = 0
    /**
     * Default value of loadInlineBannerAd's shimmerId parameter.
     */
    const val NATIVE_ID: Int = 0

    // Other names the screens use for the same flags.
    var isAdShowing: Boolean
        get() = isShowingAd
        set(value) { isShowingAd = value }
    /**
     * These three getters all mirror isNativeEnabled, so changing that one flag changes every one
     * of them.
     */
    val nativeStyle: Boolean get() = isNativeEnabled
    val nativeAdStyle: Boolean get() = isNativeEnabled
    val defaultNativeStyle: Boolean get() = isNativeEnabled

    /**
     * The primary index goes with consent state 1 when ignoreConsent is true, or state 0 when it
     * is false. For example, ignoreConsent true with consentState 0 gives secondaryAdIndex, 3 by
     * default. Any other consentState always gives the secondary index.
     */
    fun getAdIndex(ignoreConsent: Boolean): Int {
        return if ((ignoreConsent && consentState == 1) ||
            (!ignoreConsent && consentState == 0)
        ) {
            primaryAdIndex
        } else {
            secondaryAdIndex
        }
    }

    fun initializeAds(
        application: Application,
        adListener: AdEventListener,
        onInitialized: () -> Unit
    ) {
        Log.d("3333333333333", "isMobileAdsInitializeCalled")
        // Later calls return here without running onInitialized, so only the first caller hears
        // back.
        if (mobileAdsInitialized.getAndSet(true)) {
            return
        }

        Log.d("3333333333333", "loadadss")
        Log.d("1111122221", "initAds: ")

        // Created before the subscription check, so appOpenManager is set after the first call
        // even when ads end up off.
        appOpenManager = AppOpenAdManager(application)

        // The guard above means these IDs are added only once, not again on each repeated call.
        AdUtils.productIds.addAll(arrayListOf("translator_sub_week", "translator_sub_month", "translator_sub_year"))
        AdUtils.checkSubscription(application)

        // The SDK starts only when AdUtils.isActive is false at this point. AdsInitListener,
        // holding the application and adListener, is the completion listener for
        // MobileAds.initialize.
        if (!AdUtils.isActive) {
            MobileAds.initialize(application, AdsInitListener(application, adListener))
        }

        // Runs at once, not after SDK setup, since MobileAds.initialize returns before its
        // completion listener fires.
        onInitialized()
    }

    fun loadBannerAd(activity: ActivityRef, viewContainer: FrameLayout, adUnitId: String, onAdsLoaded: (Boolean) -> Unit) {
        val ad_view: AdView = AdView(activity)
        val loaderView: LoaderTextView = LoaderTextView(activity, null, 0)

        loaderView.i(null)
        loaderView.setTextColor(Color.WHITE)

        val displayMetrics = activity.resources.displayMetrics
        // Width in dp, truncated: 1080 px at density 2.75 gives 392.7, so 392 dp is passed to the
        // adaptive size call.
        val screenWidthDp = (displayMetrics.widthPixels / displayMetrics.density).toInt()
        // The SDK picks the banner height for that full-screen width in the current orientation.
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, screenWidthDp)

        ad_view.setAdSize(adSize)
        ad_view.setAdUnitId(adUnitId)

        // The container is cleared first. The loader view is added after the AdView, so in the
        // FrameLayout it draws above it. BannerAdListener receives the AdView, the container and
        // the loader view.
        if (isAdsEnabled && !AdUtils.isActive) {
            viewContainer.removeAllViews()
            viewContainer.addView(ad_view)
            viewContainer.addView(loaderView)
            val adRequest: AdRequest = AdRequest.Builder().build()
            ad_view.loadAd(adRequest)
            ad_view.setOnPaidEventListener(CallbackDispatcher(activity, 18))
            ad_view.setAdListener(BannerAdListener(activity, ad_view, viewContainer, loaderView, onAdsLoaded))
            // AdViewLifecycleObserver gets the AdView and its container and follows the activity's
            // lifecycle.
            activity.lifecycle.addObserver(AdViewLifecycleObserver(ad_view, viewContainer))
        } else {
            // With ads off or a subscription active, the unused AdView and the whole container are
            // hidden, and onAdsLoaded is never called.
            ad_view.visibility = View.GONE
            viewContainer.visibility = View.GONE
        }
    }

    fun loadNativeAd(
        adUnitResId: Int,
        introLambda: (() -> Unit)?,
        stateLoadingAds: (Boolean) -> Unit,
        context: Context,
        template: TemplateView,
        isDialog: Boolean
    ) {
        // Unlike loadNativeAdAlt, this does not check isNativeEnabled. Only an active subscription
        // or isDialog false hides the template, and stateLoadingAds(false) is reported then.
        // Otherwise introLambda and stateLoadingAds go to both the load listener and the event
        // listener.
        if (AdUtils.isActive || !isDialog) {
            template.visibility = View.GONE
            stateLoadingAds(false)
        } else {
            template.setVisibility(View.VISIBLE)
            template.q.setVisibility(View.VISIBLE)
            // Video starts with sound and custom controls requested, as in loadNativeAdAlt; the
            // once and defaults loaders start muted instead.
            val build = VideoOptions.Builder().setStartMuted(false).setCustomControlsRequested(true).build()
            val adLoader = AdLoader.Builder(context, context.getString(adUnitResId))
                .forNativeAd(ClosableTemplateAdLoadListener(template, stateLoadingAds, context, introLambda))
                .withAdListener(NativeAdListener(adUnitResId, introLambda, stateLoadingAds, context, template, isDialog))
                .withNativeAdOptions(NativeAdOptions.Builder().setMediaAspectRatio(3).setVideoOptions(build).build())
                .build()
            adLoader.loadAd(AdRequest.Builder().build())
        }
    }

    fun loadNativeAdAlt(
        context: Context,
        view: TemplateView,
        adUnitResId: Int,
        isDialog: Boolean,
        stateLoadingAds: (Boolean) -> Unit
    ) {
        Log.d("TAG_ADS", "loadFullNativeAdsAlt: " + context.getString(adUnitResId))
        // Skipping reports stateLoadingAds(false) and returns before any loader is built.
        if (AdUtils.isActive || !isNativeEnabled || !isDialog) {
            view.visibility = View.GONE
            stateLoadingAds(false)
            return
        }

        view.visibility = View.VISIBLE
        view.q.visibility = View.VISIBLE

        val build = VideoOptions.Builder()
            .setStartMuted(false)
            .setCustomControlsRequested(true)
            .build()

        val adLoader = AdLoader.Builder(context, context.getString(adUnitResId))
            .forNativeAd(NativeAdTemplateLoader(view, stateLoadingAds, context, 4))
            .withAdListener(NativeAdEventListener(adUnitResId, context, view, isDialog, stateLoadingAds, 0))
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(3)
                    .setVideoOptions(build)
                    .build()
            )
            .build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun loadNativeAdOnce(
        context: Context,
        view: TemplateView,
        adUnitResId: Int,
        isDialog: Boolean,
        onDone: () -> Unit
    ) {
        // When skipped, onDone runs at once. Otherwise it goes to both the load listener and the
        // event listener.
        if (!isNativeEnabled || !isDialog || AdUtils.isActive) {
            view.visibility = View.GONE
            onDone()
            return
        }
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val nativeOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        view.a()
        val adLoader = AdLoader.Builder(context, context.getString(adUnitResId))
            .forNativeAd(TemplateAdLoadListener(adUnitResId, onDone, context, view))
            .withAdListener(NativeAdEventListener(adUnitResId, context, view, isDialog, onDone, 1))
            .withNativeAdOptions(nativeOptions)
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun loadNativeAdWithDefaults(
        context: Context,
        template: TemplateView,
        adUnitResId: Int,
        isDialog: Boolean = isNativeEnabled,
        onDone: (() -> Unit)? = null
    ) {
        // isDialog defaults to isNativeEnabled, read at each call. When skipped, onDone is not
        // called. Otherwise onDone reaches only TemplateAdListener, which runs it when loading
        // fails.
        if (!isDialog || (AdUtils.isActive)) {
            Log.d("3333111111555", "Premium")
            template.visibility = View.GONE
            return
        }
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val nativeOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        template.a()
        val adLoader = AdLoader.Builder(context, context.getString(adUnitResId))
            .forNativeAd(NativeAdTemplateLoader(template, null, context, 3))
            .withAdListener(TemplateAdListener(adUnitResId, onDone, context, template))
            .withNativeAdOptions(nativeOptions)
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    // Other names the screens use for the same loaders.
    /** A native ad into a plain container: a template is put in it first. */
    fun loadNativeAdWithDefaults(context: Context, adContainer: FrameLayout, nativeIdRes: Int, isNativeEnabled: Boolean) {
        // A new TemplateView replaces whatever the container held. The fourth argument shadows the
        // property of the same name and is passed on as isDialog, so the caller decides whether
        // the ad loads.
        val template = TemplateView(context)
        adContainer.removeAllViews()
        adContainer.addView(template)
        loadNativeAdWithDefaults(context, template, nativeIdRes, isNativeEnabled)
    }

    /**
     * loadNative, nativeLoader and showNative all forward their arguments unchanged and pass no
     * onDone.
     */
    fun loadNative(context: Context, template: TemplateView, adUnitResId: Int, isDialog: Boolean) =
        loadNativeAdWithDefaults(context, template, adUnitResId, isDialog)

    fun nativeLoader(context: Context, template: TemplateView, adUnitResId: Int, isDialog: Boolean) =
        loadNativeAdWithDefaults(context, template, adUnitResId, isDialog)

    fun showNative(context: Context, template: TemplateView, adUnitResId: Int, isDialog: Boolean) =
        loadNativeAdWithDefaults(context, template, adUnitResId, isDialog)

    /**
     * Goes through the native template loader with isDialog left at its default, isNativeEnabled,
     * and no onDone.
     */
    fun loadInlineBannerAd(context: Context, template: TemplateView, adUnitResId: Int, shimmerId: Int = NATIVE_ID) =
        loadNativeAdWithDefaults(context, template, adUnitResId)

    fun showBanner(activity: ActivityRef, viewContainer: FrameLayout, adUnitId: String, onAdsLoaded: (Boolean) -> Unit) =
        loadBannerAd(activity, viewContainer, adUnitId, onAdsLoaded)

    /**
     * Passes an empty onAdsLoaded, so the caller is never told whether the banner loaded.
     */
    fun loadBanner(activity: ActivityRef, viewContainer: FrameLayout, adUnitId: String) =
        loadBannerAd(activity, viewContainer, adUnitId) {}
}
