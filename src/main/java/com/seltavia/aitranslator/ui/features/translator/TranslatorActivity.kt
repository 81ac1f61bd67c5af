/*
 * Hosts a translation screen where the user types or receives source text, sees the two chosen
 * languages, and gets a translation from the view model. The language pair is read from
 * preferences through AppUtils, and preference changes are forwarded to LanguagePrefsRouter.
 * Clicks, text edits, focus and touch on the views go to small handler objects that take this
 * activity and an integer code. Two flows, the view model's output and the speech manager's state,
 * are collected with the activity's lifecycle. Speaking text is handled by the companion's
 * speakText, which shares the speech manager and the last spoken text with the activity.
 */
package com.seltavia.aitranslator.ui.features.translator

import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.ads.AdManager
import app.click.setOnSafeClickListener
import app.common.ClickDispatcher
import app.common.TextWatcherDispatcher
import app.flags.FeatureFlags
import app.dialog2.TranslatorListener
import app.focus.FocusChangeHandler
import app.language.StringResourceMapper
import app.prefs.PrefsChangeListener
import app.speech.TextToSpeechManager
import app.touch.TouchHandler
import app.translator.callbacks.TranslatorActionHandler
import app.translator.callbacks.TranslatorCallback
import app.translator.callbacks.TranslatorClickHandler
import app.translator.callbacks.TranslatorViewModel
import app.translator.callbacks.TranslatorViewModelFactoryProvider
import app.ui.BaseActivity
import app.ui.extend.ExtendDialogFragment
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.viewext.show
import androidx.activity.viewModels
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.databinding.ActivityTranslatorBinding
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.view.View
import android.widget.Toast
import java.util.Locale
import prefs.LanguagePrefsRouter
import util.AppUtils
import util.FlowUtils

/**
 * The activity is its own preference listener and also the TranslatorListener that receives the
 * language names to show.
 */
class TranslatorActivity : BaseActivity(), PrefsChangeListener, TranslatorListener {
    /**
     * The binding is inflated on first access, which happens at setContentView in onCreate. It is
     * exposed internally and through getBinding so the handler objects can reach the views.
     */
    internal val binding by lazy { ActivityTranslatorBinding.inflate(layoutInflater) }
    private var initialText: String? = null
    /**
     * The view model comes from a factory provider and is kept across configuration changes, so
     * its output flow is collected again after the activity is recreated.
     */
    private val viewModel: TranslatorViewModel by viewModels(factoryProducer = TranslatorViewModelFactoryProvider())
    override val isNotLanguageScreen: Boolean get() = false
    var isLanguageSwapped: Boolean = false
    var isOfflineMode: Boolean = false

    /**
     * This launcher asks for one runtime permission, and its result goes to TranslatorCallback
     * with code 1. It is public so other code can launch it.
     */
    lateinit var speechResultLauncher: ActivityResultLauncher<String>

    private lateinit var settingsLauncher: ActivityResultLauncher<Intent>
    var audioPlayer: ExtendDialogFragment? = null
    /**
     * speakText uses this value to tell a repeated tap on the same text from a request to speak
     * new text.
     */
    private var lastSpokenText: String? = null
    lateinit var textToSpeechManager: TextToSpeechManager

    /**
     * This flag is checked in onAdClosed to decide whether audioPlayer should start its download.
     */
    var isDialogActionPending: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Register callbacks
        speechResultLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission(),
                TranslatorCallback(this, 1)::onResult
            )
        settingsLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                TranslatorCallback(this, 2)::onResult
            )

        enableEdgeToEdge()
        setContentView(binding.root)

        // The insets listener goes on R.id.main after enableEdgeToEdge and setContentView, so the
        // view exists when the lookup runs.
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(R.id.main),
            TranslatorCallback(this, 0)
        )

        // This registration is undone in onDestroy.
        AppUtils.registerPrefsListener(this)
        // The speech manager must exist before the speechState collection further down reads it.
        textToSpeechManager = TextToSpeechManager(this, null)
        showTargetLanguage(AppUtils.getSourceLanguage())
        showSourceLanguage(AppUtils.getTargetLanguage())

        // A null argument is treated as empty text, so the save control starts disabled, the clear
        // icon hidden and the count at 0.
        onInputTextChanged(null)

        // Codes 0 to 15 go to views here, while codes 16 and 17 are used below as flow collectors.
        setOnSafeClickListener(TranslatorClickHandler(this, 9), binding.ivReverse)
        binding.edtSource.addTextChangedListener(
            TextWatcherDispatcher(
                this,
                3
            )
        )

        setOnSafeClickListener(TranslatorClickHandler(this, 10), binding.tvSaveLanguage)

        setOnSafeClickListener(TranslatorClickHandler(this, 11), binding.targetLangCard.root)

        setOnSafeClickListener(TranslatorClickHandler(this, 12), binding.sourceLangCard.root)

        setOnSafeClickListener(TranslatorClickHandler(this, 13), binding.ivClearText)

        setOnSafeClickListener(TranslatorClickHandler(this, 14), binding.headerBar.ivMore)

        setOnSafeClickListener(TranslatorClickHandler(this, 15), binding.headerBar.ivBack)
        // This is the only view given a plain setOnClickListener with ClickDispatcher instead of
        // setOnSafeClickListener.
        binding.sourceSpeaker.setOnClickListener(ClickDispatcher(this, 12))

        setOnSafeClickListener(TranslatorClickHandler(this, 0), binding.tvOfflineMode)
        setOnSafeClickListener(TranslatorClickHandler(this, 1), binding.headerBar.ivHistory)

        setOnSafeClickListener(TranslatorClickHandler(this, 2), binding.btnSpeakSource)
        setOnSafeClickListener(TranslatorClickHandler(this, 3), binding.btnSpeakTarget)
        setOnSafeClickListener(TranslatorClickHandler(this, 4), binding.ivCopy)
        setOnSafeClickListener(TranslatorClickHandler(this, 5), binding.ivCamera)
        setOnSafeClickListener(TranslatorClickHandler(this, 6), binding.ivMic)
        setOnSafeClickListener(TranslatorClickHandler(this, 7), binding.tvFavoriteTranslation)
        setOnSafeClickListener(TranslatorClickHandler(this, 8), binding.headerBar.ivPremium)

        binding.edtSource.setOnFocusChangeListener(FocusChangeHandler(this, 2))

        binding.edtSource.setOnTouchListener(
            TouchHandler(2)
        )
        binding.edtTarget.setOnTouchListener(TouchHandler(2))

        if (savedInstanceState == null) { // Prevent re-running on config change
            // The extra may be absent. In that case setText(null) leaves the editor empty and
            // translateText returns at its blank check.
            initialText = intent.getStringExtra("extra_text")
            binding.edtSource.setText(initialText) // Set initial text
            translateText() // Trigger translation immediately
        }

        FlowUtils.collectWhileStarted(this, viewModel.output, TranslatorClickHandler(this, 17))

        FlowUtils.collectWhileStarted(this, textToSpeechManager.speechState, TranslatorClickHandler(this, 16))
    }

    /**
     * The request is sent only for text that is not blank; for example, "   " returns at once. The
     * request runs in lifecycleScope, so it is cancelled when the activity is destroyed. Each call
     * that gets past the blank check adds one to a stored usage count.
     */
    fun translateText() {
        val text = binding.edtSource.text?.toString()
        if (text.isNullOrBlank()) return
        binding.groupTranslated.show()

        // The language pair is read at call time, so a later preference change does not alter a
        // request that is already running.
        val source = AppUtils.getSourceLanguage()
        val target = AppUtils.getTargetLanguage()
        lifecycleScope.launch { viewModel.translateText(text, source, target) }

        AppUtils.hideKeyboard(this, binding.edtSource)

        val prefs = AppUtils.prefs
        val currentCount = prefs.getInt(
            "translator_usage_count",
            0
        )
        // apply() writes to disk asynchronously but updates the in-memory value at once, so the
        // read just below already sees the new count.
        prefs.edit().putInt("translator_usage_count", currentCount + 1).apply()

        // Shows the rating dialog once, starting from the second translation
        val showRatingDialog = TranslatorActionHandler(this, 5)
        val updatedCount = prefs.getInt(
            "translator_usage_count",
            0
        )
        val canShowTrackerRatingDialog =
            prefs.getBoolean(
                "can_show_tracker_rating_dialog",
                true
            )
        // Worked example: the first translation moves the count from 0 to 1, which is below 2, so
        // nothing happens. The second moves it from 1 to 2; with the flag still true the handler
        // runs and the flag is stored as false, which blocks every later call.
        val translatorRatingCount = 2
        if (updatedCount >= translatorRatingCount && canShowTrackerRatingDialog) {
            showRatingDialog()
            prefs.edit().putBoolean("can_show_tracker_rating_dialog", false).apply()
        }
    }

    /**
     * Returns the same lazily created binding instance.
     */
    fun getBinding() = binding

    /**
     * The text is trimmed before it is measured. For example, "  hi " counts as 2, and
     * whitespace-only input disables the save control and hides the clear icon.
     */
    fun onInputTextChanged(s: Editable?) {
        val text = s?.toString()?.trim() ?: ""
        val isTextNotEmpty = text.isNotEmpty()

        binding.tvSaveLanguage.isEnabled = isTextNotEmpty
        binding.tvSaveLanguage.isSelected = isTextNotEmpty
        binding.ivClearText.visibility =
            if (isTextNotEmpty) View.VISIBLE else View.GONE


        // Locale.ENGLISH keeps the count's digits the same whatever the device locale is.
        binding.tvCount.text = String.format(
            Locale.ENGLISH,
            getString(
                R.string.count_format
            ),
            text.length
        )
    }


    /**
     * The displayed label and the flag image are both looked up by the language's full name.
     */
    override fun showSourceLanguage(fullName: String) {
        binding.sourceLangCard.langName.text = StringResourceMapper.getLabel(fullName)
        binding.sourceLangCard.flag.setImageResource(StringResourceMapper.getFlagRes(fullName))
    }

    override fun showTargetLanguage(fullName: String) {
        binding.targetLangCard.langName.text = StringResourceMapper.getLabel(fullName)
        binding.targetLangCard.flag.setImageResource(StringResourceMapper.getFlagRes(fullName))
    }

    /**
     * Nothing happens unless an action is pending and audioPlayer is set. An IllegalStateException
     * from startDownload is ignored, so closing an ad does not crash the screen.
     */
    override fun onAdClosed() {
        try {
            if (isDialogActionPending) {
                audioPlayer?.startDownload()
            }
        } catch (_: IllegalStateException) {
        }
    }

    /**
     * The preference listener is removed and speech is shut down before super.onDestroy runs.
     */
    override fun onDestroy() {
        AppUtils.prefs.unregisterOnSharedPreferenceChangeListener(this)
        textToSpeechManager.shutdown()
        super.onDestroy()
    }

    /**
     * The native ad is requested again on every resume, into the nativeAds container, with the
     * current enabled flag passed in.
     */
    override fun onResume() {
        super.onResume()
        AdManager.nativeLoader(
            this, binding.nativeAds, R.string.native_add,
            AdManager.isNativeEnabled
        )
    }

    /**
     * Every preference change is forwarded with its key, including keys unrelated to language.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        LanguagePrefsRouter.route(this, sharedPreferences, key)
    }

    /**
     * Opens the system details page for this app's own package. The result returns through
     * TranslatorCallback with code 2.
     */
    override fun openAppSettings() {
        settingsLauncher.launch(
            Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:$packageName")
            )
        )

    }

    companion object {
        /** The translator screen, optionally opened with a text to translate. */
        fun newIntent(context: android.content.Context, text: String?) =
            android.content.Intent(context, TranslatorActivity::class.java).putExtra("extra_text", text)

        /**
         * Tapping the same text again while it is still being spoken stops the speech instead of
         * restarting it. New text is recorded first. If the device engine does not support the
         * locale, speech goes through speakWithFallback when FeatureFlags.isChatGpt is on, and
         * otherwise a toast is shown. Blank text is ignored.
         */
        fun speakText(
            activity: TranslatorActivity,
            text: String?,
            lang: String
        ) {
            if (text.isNullOrBlank()) return

            if (text == activity.lastSpokenText && activity.textToSpeechManager.isSpeaking()) {
                activity.textToSpeechManager.stop()
                return
            }

            activity.lastSpokenText = text
            // The locale is built from the raw language string, for example "fr".
            if (!activity.textToSpeechManager.isLanguageSupported(Locale(lang))) {
                val isOnline =
                    FeatureFlags.isChatGpt
                if (isOnline) {
                    activity.textToSpeechManager.speakWithFallback(activity.lastSpokenText, lang)
                } else {
                    Toast.makeText(
                        activity, activity.getString(R.string.tts_not_supported),
                        Toast.LENGTH_LONG
                    ).show()
                }

            } else {
                activity.textToSpeechManager.setText(text)

                activity.textToSpeechManager.isLanguageSupported(Locale(lang))
                activity.textToSpeechManager.speak()
            }
        }
    }
}
