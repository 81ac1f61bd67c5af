/*
 * Shows the videos that VideoViewModel.fetchVideoFromLocal loads, in a three-column grid under a
 * toolbar whose back and done buttons both close the screen. onCreate sets up the views, reads two
 * language strings from the intent, starts the fetch, and hands each list that viewModel.videos
 * emits to the adapter's differ. onResume loads a native ad each time the screen comes back.
 */
package com.seltavia.aitranslator.ui.features.video

import app.audio.ui.MediaAdapter as VideoAdapter
import app.ads.AdManager
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.ui.BaseActivity
import click.handleClick
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.databinding.ActivityVideoBinding
import extensions.visible
import kotlinx.coroutines.launch
import util.FlowUtils
import video.VideoViewModel

class VideoActivity : BaseActivity() {
    lateinit var binding: ActivityVideoBinding
    lateinit var videoAdapter: VideoAdapter
    var currentLanguage: String = ""
    var targetLanguage: String = ""

    companion object {
        const val DEFAULT_POSITION = 0
    }

    val viewModel: VideoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // enableEdgeToEdge lets the layout draw under the system bars, so the root is padded by
        // their insets on every side. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.toolbar.apply {
            tvTitle.text = getString(R.string.video)
            llOptions.visible()
            tvDone.visible()
        }
        videoAdapter = VideoAdapter(this, 1)
        binding.rvVideos.apply {
            // Sets up the list as a three-column grid with the video adapter.
            FlowUtils.setupGrid(this, this@VideoActivity, 3, videoAdapter)
            // With no item animator, lists submitted later redraw their items without change
            // animations.
            itemAnimator = null
        }
        binding.toolbar.apply {
            handleClick({ finish() }, ivBack)
            handleClick({ finish() }, tvDone)
        }
        // Both strings stay empty when the extras bundle or its key is missing.
        currentLanguage = intent.extras?.getString("CURRENT_LANGUAGE").orEmpty()
        targetLanguage = intent.extras?.getString("TARGET_LANGUAGE").orEmpty()

        // The fetch runs in lifecycleScope, so it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            viewModel.fetchVideoFromLocal()
        }
        FlowUtils.collectWhileStarted(this, viewModel.videos) { videoAdapter.differ.submitList(it) }

    }

    override fun onResume() {
        super.onResume()
        // A new native ad is loaded into nativeAds on every resume, not only on the first one.
        AdManager.loadNativeAdWithDefaults(
            this,
            binding.nativeAds,
            R.string.native_video
        )
    }
}
