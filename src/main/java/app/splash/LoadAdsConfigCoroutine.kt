/*
 * Fetches and activates remote config, copies its values into static fields of AppConfig,
 * AdManager, InterstitialAdManager and StatusBarHelper, and then either shows an update dialog or
 * moves straight on. It runs inside TimeoutNavigation's ten-second withTimeout, so a slow or
 * failing fetch ends there. The version fields stored here are read at the end to choose the
 * dialog case. continueAction is built once and given to the close and skip handlers.
 */
package app.splash

import app.ads.AdManager
import app.ads2.InterstitialAdManager
import app.callbacks.ClickDispatcher
import app.clicks.TranslatorClick
import app.config.AppConfig
import app.ui2.DialogClickHandler
import app.helpers.StatusBarHelper
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.ui.features.splash.SplashActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.tasks.await

class LoadAdsConfigCoroutine(
    private val activity: SplashActivity
) {
    suspend fun run() {
        // await suspends until the fetch and activation finish. A failure throws here, so none of
        // the fields below get set.
        activity.mFirebaseRemoteConfig.fetchAndActivate().await()
        // This read and the others like it discard their results, so only the keys that are
        // assigned change any state.
        activity.mFirebaseRemoteConfig.getBoolean("is_show_language")
        activity.mFirebaseRemoteConfig.getLong("size_ads_native_language")
        AppConfig.isShowFullNativeIntro = activity.mFirebaseRemoteConfig.getBoolean("is_show_full_native_intro")
        AppConfig.isShowBannerAdsSplash = activity.mFirebaseRemoteConfig.getBoolean("is_show_banner_ads_splash")
        activity.mFirebaseRemoteConfig.getBoolean("is_show_banner_ads_home")
        AppConfig.ruleInterNavBar = activity.mFirebaseRemoteConfig.getLong("rule_inter_nav_bar").toInt()
        AppConfig.isShowNativeLearn = activity.mFirebaseRemoteConfig.getBoolean("is_show_native_learn")
        SplashActivity.loadBanner(activity)
        // When SplashAction started this load, activity.mFirebaseRemoteConfig was assigned this
        // same getInstance() result, so both read the values activated above.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.getBoolean("is_show_splash_ads")
        AdManager.distanceTimeShowSameAds = remoteConfig.getLong("distance_time_show_same_ads").toInt()
        AdManager.distanceTimeShowOtherAds = remoteConfig.getLong("distance_time_show_other_ads").toInt()
        AdManager.isShowBannerAds = remoteConfig.getBoolean("is_show_banner_ads")
        Log.d("777777333333", "loadAdsRemoteConfig: " + remoteConfig.getBoolean("is_show_banner_ads"))
        // SplashAction kind 0 checks this flag before showing an interstitial, so this key decides
        // whether that ad is tried.
        AdManager.isBannerEnabled = remoteConfig.getBoolean("is_show_inter_ads")
        AdManager.isShowOpenAds = remoteConfig.getBoolean("is_show_open_ads")
        remoteConfig.getBoolean("is_show_collap_banner_ads")
        AdManager.isShowNativeLanguage = remoteConfig.getBoolean("is_show_native_language")
        AdManager.isShowNativeAds = remoteConfig.getBoolean("is_show_native_ads")
        AdManager.isShowLoadingAds = remoteConfig.getBoolean("is_show_loading_ads")
        AdManager.isShowAdsWhenClickButtonBack = remoteConfig.getBoolean("is_show_ads_when_click_button_back")
        AdManager.isShowRewardAds = remoteConfig.getBoolean("is_show_reward_ads")
        AdManager.isShowFullNativeAdsAfterInterAds = remoteConfig.getBoolean("is_show_full_native_ads_after_inter_ads")
        InterstitialAdManager.numberOfClickOnButton = remoteConfig.getLong("number_of_click_on_button").toInt()
        InterstitialAdManager.numberOfClickOnNavBar = remoteConfig.getLong("number_of_click_on_nav_bar").toInt()
        remoteConfig.getLong("max_time_at_splash")
        StatusBarHelper.currentVersion = remoteConfig.getLong("current_version")
        StatusBarHelper.minimumVersion = remoteConfig.getLong("minimum_version")
        AdManager.ruleInter = remoteConfig.getLong("rule_inter").toInt()
        AdManager.ruleInterNavBar = remoteConfig.getLong("rule_inter_nav_bar").toInt()
        AdManager.maxAdClickEventCountForOneSessionPerUser = remoteConfig.getLong("max_ad_click_event_count_for_one_session_per_user").toInt()
        // This is the second call, made once the AdManager fields are also set. The first call ran
        // after only the AppConfig values.
        SplashActivity.loadBanner(activity)
        // Kind 0 is SplashAction's show-interstitial-or-proceed branch. It is shared by the direct
        // path and by the dialog's close and skip handlers.
        val continueAction = SplashAction(activity, 0)
        // It stays true except in the skippable case, where it is cleared before the dialog shows.
        // DialogClickHandler receives this flag.
        val dialogDismissed = Ref.BooleanRef()
        dialogDismissed.element = true
        val dialog = Dialog(activity)
        dialog.setContentView(R.layout.dialog_update)
        dialog.setCanceledOnTouchOutside(false)
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. ColorDrawable(0) gives the
        // window a transparent background.
        dialog.window!!.setLayout(-1, -2)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog.findViewById<TextView>(R.id.btn_update).setOnClickListener(TranslatorClick(activity, 6))
        dialog.findViewById<ImageView>(R.id.btn_close).setOnClickListener(DialogClickHandler(dialogDismissed, activity, continueAction, 0))
        dialog.findViewById<TextView>(R.id.btn_skip).setOnClickListener(ClickDispatcher(1, dialog, continueAction))
        // This build number is compared with the remote versions. With minimum 20 and current 25,
        // the skippable dialog shows. With minimum 23, the dialog shows without being made
        // skippable. With current 22 or lower, and minimum at most 22, continueAction runs at
        // once.
        val versionCode = 22L

        // Below the minimum version the update dialog has no skip button; below the current one it can be skipped
        if (versionCode >= StatusBarHelper.minimumVersion) {
            if (versionCode < StatusBarHelper.currentVersion) {
                // 0 is View.VISIBLE.
                dialog.findViewById<TextView>(R.id.btn_skip).visibility = 0
                dialogDismissed.element = false
                dialog.show()
            } else {
                continueAction.invoke()
            }
        } else {
            dialog.show()
        }
    }
}
