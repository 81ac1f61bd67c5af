/*
 * Handles voice input for translation. The mic button starts the system speech recognizer in the
 * saved source language, and its best result opens TranslatorActivity with that text. Two labels
 * show the source and target languages. They are set from AppUtils at start and then follow
 * preference changes, which the activity listens for from onCreate to onDestroy and forwards to
 * LanguagePrefsRouter. Tapping a label opens DownloadModelActivity for that side. The reward
 * callbacks start recognition only after a reward has been earned, and a banner ad is loaded on
 * every resume.
 */
package com.seltavia.aitranslator.ui.features.voice_translate

import app.ads3.AppOpenAdManager
import ads.BannerType
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.speech.RecognizerIntent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.language.StringResourceMapper
import com.seltavia.aitranslator.ui.features.translator.TranslatorActivity
import com.seltavia.aitranslator.ui.features.download_model.DownloadModelActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.ui.BaseActivity
import click.handleClick
import com.bumptech.glide.Glide
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.databinding.ActivityVoiceTranslateBinding
import app.prefs.PrefsChangeListener
import prefs.LanguagePrefsRouter
import reward.RewardCallback
import screen.ScreenConfig
import util.AppUtils
import util.UiUtils

class VoiceTranslateActivity : BaseActivity(), PrefsChangeListener, RewardCallback,
    OnUserEarnedRewardListener, ScreenConfig {

    /**
     * The binding is inflated lazily on first use, so every access, including the label updates,
     * gets the same instance that setContentView attaches.
     */
    val binding: ActivityVoiceTranslateBinding by lazy {
        ActivityVoiceTranslateBinding.inflate(layoutInflater)
    }

    lateinit var speechInputLauncher: ActivityResultLauncher<Intent>

    override val isNotLanguageScreen: Boolean
        get() = false


    /**
     * StringResourceMapper turns the stored language value into a label before it is shown.
     * updateOutputLanguage does the same for tvSecond.
     */
    override fun updateInputLanguage(text: String) {
        binding.tvFirst.setText(StringResourceMapper.getLabel(text))
    }

    override fun updateOutputLanguage(text: String) {
        binding.tvSecond.setText(StringResourceMapper.getLabel(text))
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        str: String?
    ) {
        // Every change is forwarded with its key str and this activity, whatever the key is.
        LanguagePrefsRouter.route(this, sharedPreferences, str)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher is registered first in onCreate because the Activity Result API requires
        // registration before the activity reaches STARTED. startSpeechRecognition depends on this
        // field being set.
        speechInputLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result.resultCode == RESULT_OK && result.data != null) {
                    val data: Intent? = result.data
                    val spokenText =
                        data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                    if (!spokenText.isNullOrEmpty()) {
                        // The recognizer lists its candidates best first. Only the top one is
                        // used, and an empty or missing list changes nothing. The translator
                        // screen translates the text it is opened with.
                        val spokenTextResult = spokenText[0]
                        startActivity(TranslatorActivity.newIntent(this, spokenTextResult))
                    }
                }
            }
        enableEdgeToEdge()
        setContentView(binding.root)

        // Pushes the content below the status bar.
        binding.main.setPadding(
            binding.main.paddingLeft,
            UiUtils.getStatusBarHeight(this),
            binding.main.paddingRight,
            binding.main.paddingBottom
        )

        // Only the bottom padding follows the navigation bar inset. The other sides keep their
        // current padding, so the status-bar top padding set above survives each inset pass.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { view, insets ->
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, navigationBars.bottom)
            insets
        }

        // The listener is unregistered in onDestroy through AppUtils.prefs.
        AppUtils.registerPrefsListener(this)

        // The labels are filled once from the saved languages, so they are correct before any
        // preference changes.
        val savedInputLang = AppUtils.getSourceLanguage()
        updateInputLanguage(savedInputLang)
        val savedOutputLang = AppUtils.getTargetLanguage()
        updateOutputLanguage(savedOutputLang)

        Glide.with(this).load(R.raw.voice_mic).into(binding.ivMicVoice)

        binding.apply {
            handleClick({ AppUtils.saveLanguagePreferences() }, ivReverse)
            handleClick({ startActivity(DownloadModelActivity.createSourceModelIntent(this@VoiceTranslateActivity)) }, tvFirst)
            handleClick({ startActivity(DownloadModelActivity.createTargetModelIntent(this@VoiceTranslateActivity)) }, tvSecond)
            // The as? cast skips a background that is not an AnimationDrawable. Each tap toggles
            // the animation and then starts recognition, whether the animation was started or
            // stopped.
            handleClick({
                (ivBgMicVoice.background as? AnimationDrawable)?.apply {
                    if (isRunning) stop() else start()
                }
                startSpeechRecognition()
            }, ivBgMicVoice)
            handleClick({ finish() }, ivBack)
        }

    }

    override fun onDestroy() {
        AppUtils.prefs.unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A banner is reloaded into bannerAd on each resume, with the adaptive banner type.
        AppOpenAdManager.loadBanner(
            this,
            binding.bannerAd,
            getString(R.string.open_ai_voice_translate_screen),
            BannerType.ADAPTIVE
        )
    }

    /**
     * onUserEarnedReward sets this flag, and nothing in this class clears it. Once it is true,
     * every later close or failure callback starts recognition.
     */
    var rewardEarned = false
    override fun onUserEarnedReward(p0: RewardItem) {
        rewardEarned = true
    }

    override fun onRewardAdClosed() {
        if (!rewardEarned) return
        startSpeechRecognition()
    }

    /**
     * A failed ad is handled like a closed one: recognition starts only if a reward was already
     * earned.
     */
    override fun onRewardAdFailed() {
        if (!rewardEarned) return
        startSpeechRecognition()
    }

    /***
     * Launches the system speech recognizer.
     */
    fun startSpeechRecognition() {
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            // The recognizer listens in the input language shown in tvFirst.
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, AppUtils.getSourceLanguage())
            putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speak_now))
        }

        // If no app can handle ACTION_RECOGNIZE_SPEECH, launch throws ActivityNotFoundException.
        // It is caught, and the user gets a toast instead of a crash.
        try {
            speechInputLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            val errorMessage = getString(R.string.your_device_doesn_t_support_speech)
            UiUtils.showToast(this, errorMessage)
        }
    }
}
