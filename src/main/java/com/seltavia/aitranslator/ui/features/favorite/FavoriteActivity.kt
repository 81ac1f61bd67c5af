/*
 * Lists favorite history entries and lets the user delete entries, go back, or play an entry with
 * text to speech. onCreate connects clicks and adapter callbacks to FavoriteActionHandler and
 * CallbackAdapter dispatchers, then collects viewModel.favorites into handleWords. On a fresh
 * start it adds the text passed as "extra_favorite". The TextToSpeechManager is created in
 * onCreate and shut down in onDestroy.
 */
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
import app.model.HistoryItem
import app.binding.ActivityFavoriteBinding
import app.favorites.CallbackAdapter
import app.favorites.FavoriteActionHandler
import app.favorites.FavoritesViewModel
import app.speech.TextToSpeechManager
import util.FlowUtils

@Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
class FavoriteActivity : BaseActivity() {

    val binding by lazy { ActivityFavoriteBinding.inflate(layoutInflater) }
    val viewModel by viewModels<FavoritesViewModel> { FavoritesViewModel.Factory }

    lateinit var favoriteAdapter: HistoryAdapter

    /**
     * Assigned in onCreate, before the adapter's play callback is set up, and shut down in
     * onDestroy.
     */
    lateinit var textToSpeechManager: TextToSpeechManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContentView(binding.getRoot())

        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(R.id.main), CallbackDispatcher(this, 2)
        )

        textToSpeechManager = TextToSpeechManager(this, null)

        // Nút xóa
        ClickUtils.setOnSingleClick(FavoriteActionHandler<View>(this, 0), binding.layoutToolbar.ivDelete)

        // Nút quay lại
        ClickUtils.setOnSingleClick(FavoriteActionHandler<View>(this, 1), binding.layoutToolbar.ivBack)

        // The local val shadows the property and is stored into it just below; the third callback
        // names playHistory, which takes one HistoryItem and returns nothing.
        val favoriteAdapter = HistoryAdapter(
            FavoriteActionHandler<HistoryItem?>(this, 2),
            FavoriteActionHandler<HistoryItem?>(this, 3),
            CallbackAdapter(1, this, FavoriteActivity::class.java, "playHistory", "playHistory(Lapp/model/HistoryItem;)V", 0, 1)
        )

        this.favoriteAdapter = favoriteAdapter
        binding.rvFavorite.setAdapter(this.favoriteAdapter)
        binding.rvFavorite.setLayoutManager(LinearLayoutManager(this))

        // Quan sát danh sách yêu thích
        FlowUtils.collectWhileStarted(this, viewModel.favorites,
            CallbackAdapter(1, this, FavoriteActivity::class.java, "handleWords", "handleWords(Ljava/util/List;)V", 0, 0))

        // Opened from the translator's favorite action: its text is added to the favorites.
        if (savedInstanceState == null) {
            // Guarded by savedInstanceState == null so a rotation does not add the same text
            // twice; a missing or blank extra adds nothing.
            intent.getStringExtra("extra_favorite")?.takeIf { it.isNotBlank() }?.let { viewModel.add(it) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Shutdown TTS
        textToSpeechManager.shutdown()
    }

    override fun onResume() {
        super.onResume()
        // Requested in onResume, so the native ad is loaded again each time the screen returns to
        // the foreground.
        AdManager.loadNativeAdWithDefaults(
            this,
            binding.nativeAds,
            R.string.native_favorite_view,
            AdManager.isNativeEnabled
        )
    }

    companion object
}
