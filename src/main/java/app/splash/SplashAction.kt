/*
 * Holds the two splash steps behind one function object, chosen by kind. Any nonzero kind sets a
 * ten-second minimum fetch interval and the XML defaults, then launches TimeoutNavigation in the
 * activity's lifecycle scope. Kind 0 runs after config and any update dialog and either shows a
 * loaded interstitial or proceeds.
 */
package app.splash

import app.ads.AdManager
import app.ads2.ActivityPaidEventListener
import app.ads2.InterstitialAdManager
import app.ads2.InterstitialCallback
import app.billing.AdUtils
import androidx.lifecycle.lifecycleScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.ui.features.splash.SplashActivity
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

class SplashAction(
    private val activity: SplashActivity,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The interstitial is tried only when it is not blocked, the AdManager flag is on
                // and the user is not premium. Otherwise the splash proceeds with no ad.
                if (!InterstitialAdManager.isBlocked &&
                    AdManager.isBannerEnabled &&
                    !AdUtils.isPremiumUser()
                ) {
                    val interstitialAd = InterstitialAdManager.interstitialAd
                    if (interstitialAd != null) {
                        interstitialAd.setOnPaidEventListener(ActivityPaidEventListener(activity, 1))
                        InterstitialAdManager.interstitialAd?.fullScreenContentCallback = InterstitialCallback(activity, activity, 1)
                        InterstitialAdManager.interstitialAd?.show(activity)
                    } else {
                        // When no ad is loaded yet, the request is recorded on
                        // InterstitialAdManager. The WeakReference keeps that static field from
                        // holding the activity alive.
                        InterstitialAdManager.pendingShow = true
                        InterstitialAdManager.pendingActivity = WeakReference(activity)
                    }
                } else {
                    AdManager.isLoading = true
                    activity.proceed(false)
                }
            }
            else -> {
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                // This is stored on the activity before the launch because LoadAdsConfigCoroutine
                // reads activity.mFirebaseRemoteConfig.
                activity.mFirebaseRemoteConfig = remoteConfig
                val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(10L)
                    .build()
                remoteConfig.setConfigSettingsAsync(configSettings)
                activity.mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
                // Tied to lifecycleScope, so destroying the activity cancels the config load.
                // TimeoutNavigation then does not turn that cancellation into navigation.
                activity.lifecycleScope.launch {
                    TimeoutNavigation(activity).run()
                }
            }
        }
    }
}
