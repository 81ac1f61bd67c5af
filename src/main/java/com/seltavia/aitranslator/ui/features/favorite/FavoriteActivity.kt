package com.seltavia.aitranslator.ui.features.favorite

import app.languages.HistoryAdapter
import app.ads.AdManager
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseActivity
import app.bridge.CallbackDispatcher
import clicks.ClickUtils
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.data.model.HistoryItem
import app.binding.ActivityFavoriteBinding
import app.favorites.FavoriteActionHandler
import app.favorites.FavoritesViewModel
import app.speech.TextToSpeechManager
import viewbinding.ViewBindingProperty

@Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
class FavoriteActivity : BaseActivity() {

    val binding by ViewBindingProperty(this, ActivityFavoriteBinding::inflate)
    val viewModel by viewModels<FavoritesViewModel> { FavoritesViewModel.Factory }

    lateinit var favoriteAdapter: HistoryAdapter

    lateinit var textToSpeechManager: TextToSpeechManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContentView(binding.getRoot())

        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(R.id.main), CallbackDispatcher(this, 2)
        )

        // Created before the adapter so that playHistory has a manager to use. It is released in
        // onDestroy.
        textToSpeechManager = TextToSpeechManager(this, null)

        // Nút xóa
        ClickUtils.setOnSingleClick(FavoriteActionHandler(this, 0), binding.layoutToolbar.ivDelete)

        // Nút quay lại
        ClickUtils.setOnSingleClick(FavoriteActionHandler(this, 1), binding.layoutToolbar.ivBack)

        // Built as a local first and then stored in the lateinit property, which is set before the
        // RecyclerView uses it.
        val favoriteAdapter = HistoryAdapter(
            FavoriteActionHandler<HistoryItem?>(this, 2),
            FavoriteActionHandler<HistoryItem?>(this, 3),
            this::playHistory
        )

        this.favoriteAdapter = favoriteAdapter
        binding.rvFavorite.setAdapter(this.favoriteAdapter)
        binding.rvFavorite.setLayoutManager(LinearLayoutManager(this))

        // Quan sát danh sách yêu thích
        com.facebook.appevents.m_2.l<MutableList<HistoryItem?>?>(this, viewModel.favorites, this::handleWords)
    }

    /**
     * Shuts down the speech engine created in onCreate, once per activity instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Shutdown TTS
        textToSpeechManager.shutdown()
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so the native ad can refresh when the screen returns to the
        // foreground.
        AdManager.loadNativeAdWithDefaults(
            this,
            binding.nativeAds,
            R.string.native_favorite_view,
            AdManager.isNativeEnabled
        )
    }

    companion object
}
