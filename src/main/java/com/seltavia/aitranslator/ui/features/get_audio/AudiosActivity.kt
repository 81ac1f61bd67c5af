/*
 * Shows the saved audio files in a vertical list under a shared header template, with the
 * template's options row hidden and its Done action shown. The view model comes from the factory
 * built by AudiosLazyProvider, and loading runs in lifecycleScope through LoadAudiosCollector,
 * which is handed this activity. Two language strings from the intent extras are kept in public
 * fields for code holding this activity, and a native ad is requested again each time the screen
 * resumes.
 */
package com.seltavia.aitranslator.ui.features.get_audio

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdManager
import app.audio.ui.AudiosClickHandler
import app.audio.ui.AudiosLazyProvider
import app.audio.ui.AudiosViewModel
import app.audio.ui.LoadAudiosCollector
import app.audio.ui.ViewModelFactory
import app.audio.ui.MediaAdapter
import app.common.click
import app.common.gone
import app.common.visible
import app.ui.BaseActivity
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.databinding.ActivityAudiosBinding
import kotlinx.coroutines.launch

/**
 * Lists saved audio files from AudiosViewModel. The header's Done action goes on with the picked one.
 */
class AudiosActivity : BaseActivity() {

    val binding by lazy { ActivityAudiosBinding.inflate(layoutInflater) }
    /**
     * viewModels creates the view model lazily on first access, using the factory the provider
     * returns.
     */
    val viewModel: AudiosViewModel by viewModels { AudiosLazyProvider(this, 0)() as ViewModelFactory }

    /**
     * Assigned in onCreate before the list is attached; reading it earlier throws.
     */
    lateinit var audioAdapter: MediaAdapter

    /**
     * Stays empty unless the launching intent carries the matching extra; the same holds for
     * targetLanguage.
     */
    var currentLanguage: String = ""
    var targetLanguage: String = ""

    companion object {
        const val NO_SELECTION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        with(binding){
                getTemplate.list.text = getString(R.string.saved_files)
                getTemplate.llOptions.gone()
                getTemplate.tvDone.visible()
            audioAdapter = MediaAdapter(this@AudiosActivity, 0)
            rvAudios.run {
                layoutManager = LinearLayoutManager(this@AudiosActivity, LinearLayoutManager.VERTICAL, false)
                adapter = audioAdapter
                itemAnimator = null
            }

        }
        binding.getTemplate.apply {
            ivBack.click { finish() }
            // The Done handler receives this activity and the number 1.
            tvDone.click(AudiosClickHandler(this@AudiosActivity, 1))
        }

        intent.extras?.getString("CURRENT_LANGUAGE")?.let {
            currentLanguage = it
        }
        intent.extras?.getString("TARGET_LANGUAGE")?.let {
            targetLanguage = it
        }
        // The collection is tied to the activity's lifecycle scope and is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch {
            LoadAudiosCollector(this@AudiosActivity).collectState()
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the ad slot is reloaded whenever the user comes back to this
        // screen.
        AdManager.loadNativeAdWithDefaults(
            this,
            binding.nativeAds,
            R.string.native_audios,
            AdManager.isNativeEnabled
        )
    }

}
