/*
 * Tracks the foreground activity and drives the app-open ad flow. Construction registers the
 * instance for per-activity callbacks and as a process lifecycle observer, so creating it once is
 * enough to start tracking. loadAd requests an AppOpenAd, and AppOpenLoadCallback handles the
 * result. Each resume checks the global AdManager flags and, when AdManager.isShowingAd is set and
 * an app-open ad is held, opens WelcomeBackActivity and stamps the time. FullScreenAdCallback in
 * mode 0 later clears appOpenAd, reloads and finishes the welcome screen, so these fields are
 * shared with it.
 */
package app.ads3

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.ads.AdManager
import app.ads.WelcomeBackTrigger
import app.billing.AdUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.lutech.ads.open.WelcomeBackActivity
import com.seltavia.aitranslator.R

class AppOpenAdManager(val application: Application) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {
    /**
     * Replaced by a new AppOpenLoadCallback on every load that actually issues a request.
     */
    var loadCallback: AppOpenLoadCallback? = null
    /**
     * Set on start and resume and cleared when any activity is destroyed, so it can be null until
     * the next start or resume.
     */
    var currentActivity: Activity? = null
    var appOpenAd: AppOpenAd? = null
    /**
     * FullScreenAdCallback mode 0 sets this true when the ad shows and false on dismissal;
     * onActivityResumed reads AdManager.isShowingAd, not this field.
     */
    var isShowingAd = false
    /**
     * FullScreenAdCallback casts this to WelcomeBackActivity and finishes it on dismissal or show
     * failure, so it must hold that screen before the ad is shown.
     */
    var welcomeActivity: WelcomeBackScreen? = null
    private val welcomeBackTrigger = WelcomeBackTrigger()
    companion object {
        /** A banner into the container (the banner loader of AdManager, for every banner type). */
        fun loadBanner(activity: app.bridge2.ActivityRef, container: android.widget.FrameLayout, adUnitId: String, type: ads.BannerType) =
            AdManager.loadBannerAd(activity, container, adUnitId) {}

        val nativeAdStyle: Boolean get() = AdManager.isNativeEnabled
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
    }
    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
    fun loadAd() {
        try {
            // A held ad is never replaced here; clearing appOpenAd first is what lets a new
            // request start.
            if (appOpenAd != null) {
                return
            }
            loadCallback = AppOpenLoadCallback(this)
            val adRequest: AdRequest = AdRequest.Builder().build()
            // The ad unit id comes from the app_open_ads string resource, and the ad is requested
            // in portrait. An exception thrown synchronously is printed and swallowed, leaving
            // appOpenAd unchanged.
            AppOpenAd.load(
                application,
                application.resources.getString(R.string.app_open_ads),
                adRequest,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                loadCallback!!
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        Log.d("TAG", "onActivityCreated: ${activity.toString()}")
    }

    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
        Log.d("TAG", "onActivityDestroyed: ${activity.toString()}")
    }

    override fun onActivityPaused(activity: Activity) {
        Log.d("TAG", "onActivityPaused: ${activity.toString()}")
    }

    override fun onActivityPreStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        val sb = StringBuilder()
        sb.append("showWelcomeBackScreen: ")
        sb.append(activity.toString() + "")
        Log.d("showWelcomeBackScreen", sb.toString())
        // The block runs only when interstitials are enabled, AdManager.isLoading is true and the
        // user is not premium. FullScreenAdCallback sets isLoading false while an ad is on screen,
        // so resumes during display skip it.
        if (AdManager.isInterstitialEnabled && AdManager.isLoading) {
            if (!AdUtils.isPremium()) {
                val sb2 = StringBuilder()
                sb2.append("show as=")
                sb2.append(AdManager.isShowingAd)
                sb2.append("__")
                // This comparison is only logged and is not used below. For example, with now at
                // 1000 s, lastLoadTime at 970 and getAdIndex(false) at 30, it prints true.
                sb2.append((System.currentTimeMillis() / 1000 - AdManager.lastLoadTime) >= AdManager.getAdIndex(
                    false
                ))
                sb2.append("__")
                sb2.append(AdManager.appOpenManager.appOpenAd != null)
                Log.d("9999999999", sb2.toString())
                // If either condition is missing, the flag is cleared, so the request is dropped
                // rather than kept for a later resume.
                if (!AdManager.isShowingAd || AdManager.appOpenManager.appOpenAd == null) {
                    AdManager.isShowingAd = false
                } else {
                    activity.startActivity(Intent(activity, WelcomeBackActivity::class.java))
                    // lastLoadTime is in epoch seconds, matching the division by 1000 used
                    // everywhere it is written.
                    AdManager.lastLoadTime = System.currentTimeMillis() / 1000
                    AdManager.isShowingAd = false
                }
                // The one WelcomeBackTrigger is observed from the first resume that passes the
                // checks above; adding it again changes nothing.
                ProcessLifecycleOwner.get().lifecycle.addObserver(welcomeBackTrigger)
            }
        }
        Log.d("TAG", "onActivityResumed: ${activity.toString()}")
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
        Log.d("TAG", "onActivitySaveInstanceState: ${activity.toString()}")
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
        Log.d("TAG", "onActivityStarted: ${activity.getLocalClassName()}")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d("TAG", "onActivityStopped: $activity")
    }
}
