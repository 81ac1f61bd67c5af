/*
 * Shows the words of one topic, read from either a LanguageTopic or a CustomTopic extra, in the
 * learner's source and target languages. onCreate reads the extras, finishing if neither is
 * present, then registers for preference changes and sets both language labels. It wires the swap,
 * language and navigation clicks, then fills the word list. Preference changes go to
 * PreferenceChanges.dispatch with this activity as the LanguageSelectionHost. Each language
 * callback relabels its side and calls refreshWords. onDestroy unregisters the listener.
 */
package com.seltavia.aitranslator.ui.features.learn.expressions

import ads.AdsManager
import androidx.core.view.ViewCompat as ViewCompatHelper
import app.favorites.CallbackAdapter
import compat.SdkVersion as SdkVersions
import app.common.ViewBindingProperty
import app.quiz.ui.ContentAdapter
import app.ui.BaseActivity
import app.language.StringResourceMapper as LanguageLabels
import app.learning.CustomTopic
import app.learning.LanguageTopic
import android.content.SharedPreferences
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.activity.enableEdgeToEdge
import app.view.ViewUtils
import app.binding.ActivityLanguageExpressionsDetailBinding
import learn.ExpressionsDetailBindingFactory
import learn.ExpressionsDetailClickHandler
import learn.ExpressionsDetailInsetsListener
import prefs.LanguageSelectionHost
import prefs.PreferenceChanges
import util.AppUtils
import util.CommonExtensions
import util.TopicExtensions

class LanguageExpressionsDetailActivity : BaseActivity(), LanguageSelectionHost,
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * topic takes priority: newWordTopic is read from the intent only when topic is null.
     */
    var topic: LanguageTopic? = null
    var newWordTopic: CustomTopic? = null
    lateinit var wordAdapter: ContentAdapter
    val binding: ActivityLanguageExpressionsDetailBinding by ViewBindingProperty(this, ExpressionsDetailBindingFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and up, the typed getSerializableExtra overload is used; older versions fall
        // back to the deprecated untyped call with a nullable cast.
        topic = if (SdkVersions.isAtLeastTiramisu()) {
            intent.getSerializableExtra("EXTRA_TOPIC", LanguageTopic::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("EXTRA_TOPIC") as LanguageTopic?
        }
        if (topic == null) {
            newWordTopic = if (SdkVersions.isAtLeastTiramisu()) {
                intent.getSerializableExtra("EXTRA_NEW_WORD_TOPIC", CustomTopic::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("EXTRA_NEW_WORD_TOPIC") as CustomTopic?
            }
        }
        // finish() does not return from onCreate, so the remaining setup still runs with both
        // topics null, and refreshWords then shows an empty list.
        if (topic == null && newWordTopic == null) {
            finish()
        }
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompatHelper.setOnApplyWindowInsetsListener(binding.appbar, ExpressionsDetailInsetsListener(this, 0))
        AppUtils.registerPrefsListener(this)
        // These run before wordAdapter is assigned, so their refreshWords calls return early at
        // the isInitialized guard and only the labels are set.
        onSourceLanguageChanged(AppUtils.getLearningSourceLanguage())
        onTargetLanguageChanged(AppUtils.getLearningTargetLanguage())
        // The title is chosen by which extra was found: topic present picks the first resource,
        // otherwise the second, including the case where neither was present.
        val titleRes = if (topic != null) 2131886386 else 2131886589
        binding.toolbar.tvTitle.setText(titleRes)

        ViewUtils.onSingleClick(ExpressionsDetailClickHandler(this, 0), binding.ivReverse)
        ViewUtils.onSingleClick(ExpressionsDetailClickHandler(this, 1), binding.tvLanguageInput.root)
        ViewUtils.onSingleClick(ExpressionsDetailClickHandler(this, 2), binding.tvLanguageOutput.root)
        ViewUtils.onSingleClick(ExpressionsDetailClickHandler(this, 3), binding.toolbar.ivBack)
        ViewUtils.onSingleClick(ExpressionsDetailClickHandler(this, 4), binding.toolbar.ivHome)

        // Function reference to onWordClick(Int)
        wordAdapter = ContentAdapter(
            CallbackAdapter(1, this, LanguageExpressionsDetailActivity::class.java, "onWordClick", "onWordClick(I)V", 0, 10),
            0.toByte()
        )
        binding.rcvOriginalWords.apply {
            adapter = wordAdapter
            layoutManager = LinearLayoutManager(context)
        }
        // The first call that fills the list, now that wordAdapter exists.
        refreshWords()
    }

    override fun onDestroy() {
        // Removes this activity as a listener from AppUtils.prefs so the preferences stop calling
        // into it after it is destroyed.
        AppUtils.prefs.unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        AdsManager.showNative(this, binding.nativeAds, 2131886802, AdsManager.defaultNativeStyle)
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?
    ) {
        PreferenceChanges.dispatch(this, sharedPreferences, key)
    }

    fun refreshWords() {
        // Lets the language callbacks run safely during onCreate, before the adapter exists.
        if (!::wordAdapter.isInitialized) return
        val currentTopic = topic
        // If topic is set, the words come from TopicExtensions. If only newWordTopic is set, they
        // come from CommonExtensions. If neither is set, the list is empty. Both languages are
        // read fresh from AppUtils on every call.
        val data = if (currentTopic != null) {
            TopicExtensions.wordsFor(currentTopic, AppUtils.getLearningSourceLanguage(), AppUtils.getLearningTargetLanguage())
        } else {
            newWordTopic?.let {
                CommonExtensions.wordsFor(it, AppUtils.getLearningSourceLanguage(), AppUtils.getLearningTargetLanguage())
            } ?: emptyList()
        }
        wordAdapter.data = data
        // Redraws the whole list, since data is replaced wholesale.
        wordAdapter.notifyDataSetChanged()
    }

    override fun onTargetLanguageChanged(language: String) {
        binding.tvLanguageOutput.tvTitle.text = LanguageLabels.getLabel(language)
        refreshWords()
    }

    override fun onSourceLanguageChanged(language: String) {
        binding.tvLanguageInput.tvTitle.text = LanguageLabels.getLabel(language)
        refreshWords()
    }

    /**
     * Always true.
     */
    override fun handlesLanguageChanges(): Boolean {
        return true
    }

    companion object
}
