/*
 * Lists past translations and lets the user delete one or all of them, copy a translation or hear
 * it spoken. The rows come from the view model's historyList flow. Deletes go to the view model,
 * and the adapter changes only when the flow emits again and submitList runs. A
 * TextToSpeechManager made in onCreate handles play clicks and is shut down in onDestroy. A native
 * ad is requested on every resume.
 */
package com.seltavia.aitranslator.ui.features.translate_history

import app.ads.AdManager
import app.ui.BaseActivity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import app.speech.TextToSpeechManager
import com.seltavia.aitranslator.R
import app.model.HistoryItem
import util.ContextUtils
import util.FlowUtils
import viewmodel.HistoryViewModel
import java.util.Locale
import app.binding.ActivityTranslateHistoryBinding
import app.languages.HistoryAdapter

class TranslateHistoryActivity : BaseActivity() {
    private val binding by lazy { ActivityTranslateHistoryBinding.inflate(layoutInflater) }
    val viewModel: HistoryViewModel by viewModels {
        HistoryViewModel.Factory
    }
    var pendingId: Long = -1
    lateinit var textToSpeechManager: TextToSpeechManager
    private lateinit var historyAdapter: HistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)

        // The view is looked up with findViewById after setContentView. The padding goes on that
        // view rather than on binding.root, top and bottom only.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.root_temp)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        textToSpeechManager = TextToSpeechManager(this, null)
        binding.topbar.ivDelete.setOnClickListener { clearHistory() }
        binding.topbar.ivBack.setOnClickListener { finish() }

        // The three handlers take a nullable HistoryItem but unwrap it with !!, so they need a
        // non-null item.
        historyAdapter = HistoryAdapter(
            onDeleteClick = (this::onDeleteHistoryClick),
            onCopyClick = (this::onCopyHistoryClick),
            onPlayClick = (this::onPlayHistoryClick),
        )
        binding.rcvHistory.adapter = historyAdapter
        binding.rcvHistory.layoutManager = LinearLayoutManager(this)

        // Each emitted list replaces the adapter's contents through submitList.
        FlowUtils.collectWhileStarted(this, viewModel.historyList) { list ->
            historyAdapter.submitList(list)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen asks for the banner again into
        // myTemplate.
        AdManager.loadInlineBannerAd(
            this,
            binding.myTemplate,
            R.string.native_translate_history,
            shimmerId = AdManager.NATIVE_ID,
        )
    }

    private fun clearHistory () {
        viewModel.deleteAll()
    }

    private fun onDeleteHistoryClick(item: HistoryItem?) {
        viewModel.deleteItem(item!!)
    }

    private fun onCopyHistoryClick(item: HistoryItem?) {
        ContextUtils.copyText(this, item!!.targetText)
    }

    private fun onPlayHistoryClick(item: HistoryItem?) {
        val text = item!!.targetText
        val sourceCode = item.targetLanguage
        // Only the primary language subtag reaches the speech manager. For example, a
        // targetLanguage of "pt-BR" gives "pt".
        val language = Locale.forLanguageTag(sourceCode).language
        val ret = textToSpeechManager.speak(text, language)
        // A false result from speak is shown to the user as a short toast saying the language is
        // unsupported.
        if (!ret) {
            Toast.makeText(
                this,
                getString(R.string.this_language_is_not_supported_for_text_to_speech_yet),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun onDestroy() {
        // This releases the manager that onCreate always assigns, so the lateinit field is set by
        // this point.
        textToSpeechManager.shutdown()
        super.onDestroy()
    }

    companion object
}
