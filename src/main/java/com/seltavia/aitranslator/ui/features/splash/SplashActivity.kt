/*
 * Runs the launch screen. onCreate binds the splash layout by hand, checking each required child
 * view and throwing if one is absent; it then resets some usage counters, stamps first-use times
 * and attaches a FlowAnimatorListener to the Lottie animation. The screen is left through
 * navigateNext, which is reached from proceed or from the DelayedNavigation coroutine that
 * onPermissionResult starts. navigateNext sends a first-time user to LanguageActivity and anyone
 * else to the home screen, and it finishes the splash either way. loadBanner is a separate helper
 * that fills the banner slot only when AppConfig allows it.
 */
package com.seltavia.aitranslator.ui.features.splash

import app.ads.AdManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.lifecycleScope
import app.config.AppConfig
import app.prefs.AppPreferences
import app.ui.BaseActivity
import com.airbnb.lottie.LottieAnimationView
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.ui.customview.GradientTextView
import com.seltavia.aitranslator.ui.features.language.LanguageActivity
import androidx.core.view.ViewCompat as ViewCompatHelper
import androidx.core.view.WindowCompat
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.launch
import app.binding.SplashBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import insets.InsetsListener
import intents.IntentFactory
import app.ui.language.FlowAnimatorListener
import app.splash.DelayedNavigation
import statusbar.StatusBarHelper
import app.prefs.CameraPermissionPrefs
import views.ChildViewFinder
import visibility.hide

class SplashActivity : BaseActivity() {
    private lateinit var binding: SplashBinding
    lateinit var mFirebaseRemoteConfig: FirebaseRemoteConfig
    private var isNavigating = false
    private var job: CoroutineJob? = null

    override fun onPermissionResult(isGranted: Boolean) {
        // Cancelling the previous job first keeps at most one DelayedNavigation pending from this
        // field, and lifecycleScope also cancels it when the activity is destroyed.
        job?.cancel(null)
        job = lifecycleScope.launch { DelayedNavigation(this@SplashActivity).run() }
    }

    companion object {
        fun navigateNext(activity: SplashActivity) {
            // Returning early when the activity is destroyed or finishing stops a late callback
            // from starting a second screen or finishing twice.
            if (activity.isDestroyed || activity.isFinishing) return
            // A missing key reads as true, so a fresh install goes to LanguageActivity with
            // FROM_SPLASH set.
            val isFirstOpen = CameraPermissionPrefs.sharedPreferences.getBoolean("PREF_IS_FIRST_OPEN", true)
            if (isFirstOpen) {
                val intent = Intent(activity, LanguageActivity::class.java)
                intent.putExtra("FROM_SPLASH", true)
                activity.startActivity(intent)
            } else {
                activity.startActivity(IntentFactory.createHomeIntent(activity))
            }
            // Finishing here removes the splash from the back stack in both branches.
            activity.finish()
        }
        fun loadBanner(activity: SplashActivity) {
            if (!AppConfig.isShowBannerAdsSplash) {
                return
            }
            // The frBanner container is hidden before the ad is requested into frBannerAds1, with
            // an empty callback.
            val layoutLoading =
                activity.binding.frBanner as FrameLayout
            layoutLoading.hide()
            AdManager.loadBannerAd(
                activity,
                activity.binding.frBannerAds1 as FrameLayout,
                activity.getString(2131886779),
                {}
            )
        }
        const val defaultValue=0
    }

    override fun onPermissionDenied() {
    }

    /** After the splash interstitial, or without one: the next screen. */
    fun proceed(adShown: Boolean) {
        navigateNext(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // finishAffinity closes every activity in this task affinity, not only the splash.
        finishAffinity()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent, so its root is later cast to ConstraintLayout
        // and handed straight to setContentView.
        val view = layoutInflater.inflate(2131492926, null, false)
        // Id of the first required child view that could not be found
        var missingId = 2131296334
        // Each level sets missingId to the next id before looking that view up, so on failure the
        // throw below names that exact view. For example, if the TextView is found but the Lottie
        // view is not, missingId still holds the Lottie id. Only five of the found views are kept
        // in SplashBinding; the rest are only checked for presence.
        if (ChildViewFinder.findChildViewById<TextView>(view, 2131296334) != null) {
            missingId = 2131296360
            val animationView = ChildViewFinder.findChildViewById<LottieAnimationView>(view, 2131296360)
            if (animationView != null) {
                missingId = 2131296476
                if (ChildViewFinder.findChildViewById<ImageView>(view, 2131296476) != null) {
                    missingId = 2131296608
                    val frameLayout = ChildViewFinder.findChildViewById<FrameLayout>(view, 2131296608)
                    if (frameLayout != null) {
                        missingId = 2131296609
                        val frameLayout1 = ChildViewFinder.findChildViewById<FrameLayout>(view, 2131296609)
                        if (frameLayout1 != null) {
                            missingId = 2131296610
                            val frameLayout2 = ChildViewFinder.findChildViewById<FrameLayout>(view, 2131296610)
                            if (frameLayout2 != null) {
                                missingId = 2131296829
                                if (ChildViewFinder.findChildViewById<ConstraintLayout>(view, 2131296829) != null) {
                                    missingId = 2131297161
                                    if (ChildViewFinder.findChildViewById<ProgressBar>(view, 2131297161) != null) {
                                        missingId = 2131297468
                                        if (ChildViewFinder.findChildViewById<GradientTextView>(view, 2131297468) != null) {
                                            val layout: ConstraintLayout = view as ConstraintLayout
                                            binding = SplashBinding(
                                                layout,
                                                animationView,
                                                frameLayout,
                                                frameLayout1,
                                                frameLayout2,
                                                1
                                            )
                                            setContentView(layout)
                                            enableEdgeToEdge()
                                            // findViewById for R.id.main works only after
                                            // setContentView has attached the layout.
                                            ViewCompatHelper.setOnApplyWindowInsetsListener(
                                                findViewById<View?>(R.id.main),
                                                InsetsListener(this, 1)
                                            )

                                            // These three keys are cleared on every splash start,
                                            // so their counts begin again at each launch.
                                            AppPreferences.sharedPreferences
                                                .edit()
                                                .remove("translator_usage_count")
                                                .remove("can_show_tracker_rating_dialog")
                                                .remove("voice_translations_usage_count")
                                                .apply()
                                            // The rating prompt counts its three days from the first start.
                                            if (!AppPreferences.sharedPreferences.contains("first_used_time")) {
                                                // The same timestamp goes into the package-named
                                                // preferences file as KEY_LAST_TIME_SHOW_RATING, and
                                                // neither value is written again once
                                                // first_used_time exists.
                                                val now = System.currentTimeMillis()
                                                AppPreferences.sharedPreferences.edit().putLong("first_used_time", now).apply()
                                                getSharedPreferences(packageName, MODE_PRIVATE).edit().putLong("KEY_LAST_TIME_SHOW_RATING", now).apply()
                                            }
                                            // The shared ad-showing flag is reset at each splash
                                            // start.
                                            AdManager.isShowingAd = false
                                            // This lets content draw behind the system bars, in
                                            // line with the insets listener set above.
                                            WindowCompat.setDecorFitsSystemWindows(window, false)
                                            StatusBarHelper.applyTo(
                                                this
                                            )
                                            (binding.animationView as LottieAnimationView).addAnimatorListener(FlowAnimatorListener(this
                                                , 2
                                            ))
                                            // Returning here is the only way out of onCreate that
                                            // avoids the exception below.
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns missingId into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
