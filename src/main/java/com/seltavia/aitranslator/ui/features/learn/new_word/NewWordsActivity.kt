/*
 * Shows one source/target word pair at a time from a topic passed in the intent, pages through the
 * list, and speaks words aloud. onCreate reads the position and either a LanguageTopic or a
 * CustomTopic, and finishes the screen if neither is present. It then registers for preference
 * changes and fills both language labels. setSourceText and setTargetText each reload the word
 * list, and showWord wraps position into range before binding the pair. speakWord keeps
 * currentText so that a second tap on the same word can stop playback.
 */
package com.seltavia.aitranslator.ui.features.learn.new_word

import app.ads.AdManager
import android.content.SharedPreferences
import android.os.Bundle
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import app.ui.BaseActivity
import com.seltavia.aitranslator.R
import compat.SdkVersion
import app.flags.FeatureFlags
import insets.InsetsListener
import intents.TopicIntents
import app.ui.learn.NewWordsBindingInflater
import app.ui.learn.NewWordsClickHandler
import app.ui.learn.GlideClearClickHandler as ReverseClickHandler
import app.learning.CustomTopic
import app.learning.LanguageTopic
import app.learning.LearningWord
import prefs.LanguagePrefsRouter
import prefs.LearningLanguageListener
import app.speech.TextToSpeechManager
import app.language.StringResourceMapper
import util.AppUtils
import util.CommonExtensions
import util.TopicExtensions
import util.ViewUtils
import app.common.ViewBindingProperty as ViewBindingDelegate
import java.util.Locale

class NewWordsActivity : BaseActivity(), LearningLanguageListener {
    /**
     * Last text handed to speakWord. It is compared with the next request to decide whether a tap
     * stops playback instead of speaking.
     */
    private var currentText: String? = null
    private var topic: LanguageTopic? = null
    /**
     * Read from the intent only when topic is null. loadWords falls back to it when topic is
     * absent.
     */
    private var extraTopic: CustomTopic? = null
    private lateinit var textToSpeechManager: TextToSpeechManager
    val binding by ViewBindingDelegate(this, NewWordsBindingInflater)

    /**
     * Index of the shown word. It can be out of range until showWord wraps it back into the list.
     */
    var position: Int = 0
    /**
     * Set by loadWords. Calling showWord before the first load would throw on this lateinit field.
     */
    private lateinit var words: List<LearningWord>

    companion object {
        // Declared as an extension in the companion so it can reach the activity's private
        // currentText and textToSpeechManager. Blank or null text does nothing.
        fun NewWordsActivity.speakWord(text: String?, src: String) {
            if (text.isNullOrBlank()) return

            // Tapping the word that is still playing stops it; otherwise it is spoken again
            if (text == currentText) {
                // A repeat of the same text stops only while the manager is shut down or its
                // player is still playing. A repeat after playback has finished falls through and
                // is spoken again.
                if (textToSpeechManager.isShutdown || textToSpeechManager.mediaPlayer?.isPlaying == true) {
                    textToSpeechManager.stop()
                    textToSpeechManager.mediaPlayer?.stop()
                    return
                }
            }
            // Recorded before the language check, so even a word in an unsupported language
            // becomes the current text.
            currentText = text

            // Locale(src) treats src as a language code. If setLanguage returns false, either the
            // fallback speaks the text or a toast is shown, and the normal prepare-and-speak path
            // is skipped.
            if (!textToSpeechManager.setLanguage(Locale(src))) {
                if (FeatureFlags.fallbackSpeechEnabled) {
                    textToSpeechManager.speakWithFallback(text, src)
                } else {
                    Toast.makeText(
                        this@speakWord,
                        this@speakWord.getString(R.string
                            .text_speech_not_supported),
                        Toast.LENGTH_LONG
                    ).show()
                }
                return
            }
            textToSpeechManager.prepare(text)
            textToSpeechManager.setLanguage(Locale(src))
            textToSpeechManager.speak()
        }
    }

    private fun loadWords() {
        // Copied to a local so the null check smart-casts. The mutable property itself cannot be
        // smart-cast.
        val topic = topic
        // Both branches use the current learning source and target languages. The extraTopic!!
        // relies on onCreate having finished the activity when both topics are null.
        words = if (topic != null) {
            TopicExtensions.wordsFor(
                topic, AppUtils.getLearningSourceLanguage(),
                AppUtils.getLearningTargetLanguage()
            )
        } else {
            CommonExtensions.wordsFor(
                extraTopic!!,
                AppUtils.getLearningSourceLanguage(),
                AppUtils.getLearningTargetLanguage()
            )
        }
        showWord()
    }

    fun showWord() {
        // An empty list leaves the views as they were and leaves position unchanged.
        if (words.isEmpty()) {
            return
        }

        val size = words.size
        // Adding size lets one step past either end wrap around. With 5 words, a position of -1
        // becomes (-1+5)%5 = 4, and a position of 5 becomes 10%5 = 0.
        val index = (position + size) % size
        position = index

        val word = words[index]

        binding.tvSourceWord.text = word.source
        binding.tvTargetWord.text = word.target
        binding.tvSourceLanguage.setText(StringResourceMapper.getLabel(word.sourceLanguage))
        binding.tvTargetLanguage.setText(StringResourceMapper.getLabel(word.targetLanguage))
    }

    override val isNotLanguageScreen: Boolean get() = true

    /**
     * Each language change also reloads the words, so the shown pair always matches both labels.
     */
    override fun setTargetText(targetLanguage: String) {
        binding.layoutTargetLanguage.tvLanguage.setText(StringResourceMapper.getLabel(targetLanguage))
        loadWords()
    }

    override fun setSourceText(sourceLanguage: String) {
        binding.layoutSourceLanguage.tvLanguage.setText(StringResourceMapper.getLabel(sourceLanguage))
        loadWords()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state takes priority over the intent extra, so a recreated screen keeps its place.
        position = if (savedInstanceState == null) {
            intent.getIntExtra("position", 0)
        } else {
            savedInstanceState.getInt("position")
        }

        intent.apply {
            // On API 33 and above, reading is delegated to TopicIntents. Older versions cast the
            // result of getSerializableExtra.
            topic = if (SdkVersion.isAtLeastTiramisu()) {
                TopicIntents.getTopic(this)
            } else {
                getSerializableExtra("topic") as LanguageTopic?
            }
        }

        if (topic == null) {
            intent.apply {
                extraTopic = if (SdkVersion.isAtLeastTiramisu()) {
                    TopicIntents.getCustomTopic(this)
                } else {
                    getSerializableExtra("EXTRA_TOPIC") as CustomTopic?
                }
            }
        }

        // Without either topic there are no words to load, so the screen closes before any view,
        // listener or speech manager is set up.
        if (topic == null && extraTopic == null) {
            finish()
            return
        }

        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.main, InsetsListener(this, 2))

        // Matched by the unregister call in onDestroy. Changes then reach
        // onSharedPreferenceChanged.
        AppUtils.registerPrefsListener(this)

        // Created before the click handlers are attached, so the volume icons never see an
        // uninitialised manager.
        textToSpeechManager = TextToSpeechManager(this, null)

        setSourceText(sourceLanguage = AppUtils.getLearningSourceLanguage())
        setTargetText(targetLanguage = AppUtils.getLearningTargetLanguage())

        // Each view gets a NewWordsClickHandler with its own index from 0 to 7. ivReverse alone
        // uses the shared ReverseClickHandler.
        binding.apply {
            ViewUtils.setOnClick(NewWordsClickHandler(this@NewWordsActivity, 0), this.tvNext)
            ViewUtils.setOnClick(NewWordsClickHandler(this@NewWordsActivity, 1), this.tvPrev)
            ViewUtils.setOnClick(ReverseClickHandler, this.ivReverse)
            ViewUtils.setOnClick(NewWordsClickHandler(this@NewWordsActivity, 2), this.layoutSourceLanguage.root)
            ViewUtils.setOnClick(NewWordsClickHandler(this@NewWordsActivity, 3), this.layoutTargetLanguage.root)
            ViewUtils.setOnClick(NewWordsClickHandler(this@NewWordsActivity, 4), this.header.ivBack)
            ViewUtils.setOnClick(NewWordsClickHandler(this@NewWordsActivity, 5), this.header.ivHome)
            ViewUtils.setOnClick(NewWordsClickHandler(this@NewWordsActivity, 6), this.ivVolumeSrc)
            ViewUtils.setOnClick(NewWordsClickHandler(this@NewWordsActivity, 7), this.ivVolumeTarget)
        }

        loadWords()
    }

    override fun onDestroy() {
        AppUtils.prefs.unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the native ad is requested again each time the screen returns
        // to the foreground.
        AdManager.loadNativeAdWithDefaults(

            this,
            binding.nativeAds,
            R.string.ad_native_id,
            AdManager.isNativeEnabled
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate so the same word shows after the activity is recreated.
        outState.putInt("position", position)
    }

    override fun onSharedPreferenceChanged(prefs: SharedPreferences?, key: String?) {
        // Every preference change is handed to LanguagePrefsRouter with its key.
        LanguagePrefsRouter.route(this, prefs, key)
    }
}
