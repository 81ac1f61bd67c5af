/*
 * Runs a full-screen word pager that can appear over the lock screen. onCreate prepares an English
 * text-to-speech manager, pads the layout by the system bar insets, plays a hand-guide animation,
 * and hides the system bars. When overlay permission is granted, it also marks the window to show
 * when locked. It then collects the view model's wordsState flow and opens the pager halfway
 * through the Int range with WordPageChangeCallback attached. onDestroy releases the speech
 * manager and clears ScreenOnReceiver.isWordLockShowing. onResume clears AdManager.isShowingAd
 * before loading a banner.
 */
package com.seltavia.aitranslator.ui.features.word_lock

import app.ads3.AppOpenAdManager
import app.ads.AdManager
import ads.BannerType
import app.ui.BaseActivity as BaseAdsActivity
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider
import animation.ViewAnimatorListener
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.databinding.ActivityWordLockBinding
import com.seltavia.aitranslator.receiver.ScreenOnReceiver
import app.ui.pager2.SectionsPagerAdapter as WordPagerAdapter
import app.speech.TextToSpeechManager
import app.common.ViewBindingProperty as ViewBindingDelegate
import app.wordlock.WordLockViewModel
import util.FlowUtils
import wordlock.WordPageChangeCallback
import java.util.Locale

class WordLockActivity : BaseAdsActivity() {

    val binding: ActivityWordLockBinding by ViewBindingDelegate(
        this,
        ActivityWordLockBinding::inflate
    )
    val viewModel: WordLockViewModel by viewModels { ViewModelProvider.NewInstanceFactory() }

    var selectedIndex = 0

    lateinit var textToSpeechManager: TextToSpeechManager

    companion object {
        /**
         * Maps thirty words, each to an example sentence that uses it rather than to a definition.
         */
        val wordDefinitions = mapOf(
            "Accept" to "He will accept the job offer.",
            "Balance" to "She checked the balance in her account.",
            "Challenge" to "The new project is a big challenge.",
            "Decision" to "He made a decision to leave the company.",
            "Effect" to "The new law had a significant effect on businesses.",
            "Focus" to "She needs to focus on her studies.",
            "Goal" to "His goal is to become a manager.",
            "Impact" to "The impact of the policy change was immediate.",
            "Issue" to "They discussed the issue at the meeting.",
            "Knowledge" to "Her knowledge of the subject is impressive.",
            "Limit" to "There is a limit to how much we can spend.",
            "Method" to "They tried a new method to improve sales.",
            "Objective" to "The main objective is to increase profit.",
            "Policy" to "The company has a strict policy on punctuality.",
            "Quality" to "The quality of their products is excellent.",
            "Result" to "The result of the experiment was surprising.",
            "Strategy" to "Their marketing strategy is very effective.",
            "Task" to "She completed the task ahead of schedule.",
            "Understanding" to "He has a good understanding of the market.",
            "Value" to "The value of the property has increased.",
            "Work" to "She enjoys her work very much.",
            "Yield" to "The investment yielded a high return.",
            "Agreement" to "They reached an agreement after lengthy discussions.",
            "Benefit" to "One of the benefits of the job is health insurance.",
            "Cost" to "The cost of living in the city is high.",
            "Development" to "The development of the new app is on track.",
            "Effort" to "He put a lot of effort into the project.",
            "Growth" to "The company has seen steady growth.",
            "Interest" to "She has a keen interest in technology.",
            "Job" to "He applied for a job at a tech company."
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The manager is created before the layout is set, and its English locale is applied once
        // here. release in onDestroy ends it.
        textToSpeechManager = TextToSpeechManager(this, null).apply {
            setLanguage(Locale.ENGLISH)
        }
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        // This pass-through listener replaces the pager's own inset handling, so only the root
        // padding above reacts to the system bars.
        ViewCompat.setOnApplyWindowInsetsListener(binding.viewPager) { _, insets ->
            insets
        }
        // The hand moves 0 to 200 to 0 pixels in 1000 ms. A repeatCount of 2 gives three runs, and
        // REVERSE plays the second run backward over the same symmetric path.
        val shakeUp = ObjectAnimator.ofFloat(binding.ivHandGuide, "translationX", 0f, 200f, 0f).apply {
            duration = 1000
            repeatCount = 2
            repeatMode = ObjectAnimator.REVERSE
        }

        // Fade in and out alongside the movement
        val blink = ObjectAnimator.ofFloat(binding.ivHandGuide, "alpha", 1f, 0.5f, 1f).apply {
            duration = 1000
            repeatCount = 2
            // RESTART replays the 1 to 0.5 to 1 fade from its start, so both animations span 3000
            // ms and end together.
            repeatMode = ObjectAnimator.RESTART
        }

        // Play animations together
        AnimatorSet().apply {
            playTogether(shakeUp, blink)
            addListener(ViewAnimatorListener(binding.ivHandGuide, 3))
            start()
        }

        // Hide the system bars; they reappear temporarily on swipe.
        WindowCompat.getInsetsController(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // This mode is available from API 28. It lets the window extend into a display cutout
            // on the short edges while the bars are hidden.
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // The decor view also passes insets through unchanged, which replaces its default
        // handling.
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            insets
        }
        // Show the screen above the lock screen when overlays are allowed.
        if (Settings.canDrawOverlays(this)) {
            // setShowWhenLocked exists from API 27. Older versions fall back to the
            // FLAG_SHOW_WHEN_LOCKED window flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                setShowWhenLocked(true)
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
            }
        }
        FlowUtils.collectWhileStarted(
            this,
            viewModel.wordsState.flow
        ) { }
        // The pages are hosted by this activity's fragment manager and lifecycle.
        binding.viewPager.adapter = WordPagerAdapter(
            supportFragmentManager,
            lifecycle
        )
        binding.viewPager.apply {
            // Three pages on each side of the current one stay created, so neighbours are ready
            // before a swipe reaches them.
            offscreenPageLimit = 3
            // 1073741823 is half of Integer.MAX_VALUE, which leaves about as many positions before
            // the first page shown as after it. Passing false jumps there without a scroll
            // animation.
            setCurrentItem(Integer.MAX_VALUE / 2, false)
            registerOnPageChangeCallback(
                WordPageChangeCallback(
                    binding.viewPager,
                    this@WordLockActivity

                )
            )
        }
    }

    override fun onDestroy() {
        textToSpeechManager.release()
        // The shared flag is cleared on destroy, so it does not stay true after this screen is
        // gone.
        ScreenOnReceiver.isWordLockShowing = false
        super.onDestroy()
    }

    override fun onResume() {
        // The flag is cleared before super.onResume, so it is already false while the base class
        // resumes.
        AdManager.isShowingAd = false
        super.onResume()
        // The banner goes into bannerAds and uses the same ad string resource as the voice
        // translate screen.
        AppOpenAdManager.loadBanner(
            this,
            binding.bannerAds,
            getString(R.string.open_ai_voice_translate_screen),
            BannerType.ADAPTIVE
        )
    }
}
