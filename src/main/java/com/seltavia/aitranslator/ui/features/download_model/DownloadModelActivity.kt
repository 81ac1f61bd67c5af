/*
 * Shows the list of downloadable language models, with a search mode and a recent list, and starts
 * a model download. onCreate connects the toolbar, the search field and two LanguageOptionAdapter
 * lists to dispatcher objects. It then hands three LanguageViewModel flows to
 * FlowUtils.collectWhileStarted. isSearching switches the screen between the search state and the
 * recent state and is saved across recreation. A download runs only once both selectedModel and
 * wifiOnly are set, and it is launched in the ViewModel's scope, so it outlives a configuration
 * change of the activity.
 */
package com.seltavia.aitranslator.ui.features.download_model

import app.languages.LanguageOptionAdapter
import app.ads.AdManager
import app.ads.BooleanNoopLambda
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseActivity
import clicks.ClickUtils
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.databinding.ActivityDownloadModelBinding
import com.seltavia.aitranslator.databinding.DialogDownloadModelBinding
import app.common.ActivityCallback
import app.common.ClickDispatcher
import app.common.DismissListener
import app.common.DownloadDialogListener
import app.common.downloadModelJob
import app.common.InsetsListener
import app.common.LanguageViewModel
import app.common.ModelDownloadTask
import app.common.ModelListUpdater
import app.common.ModelUpdateToast
import app.common.TextWatcherDispatcher
import kotlinx.coroutines.launch
import app.model.LanguageModelItem
import ads.rewarded.RewardedAdListener
import util.AppUtils
import util.FlowUtils
import views.ViewUtils

@Suppress("OVERRIDE_DEPRECATION", "DEPRECATION", "SetTextI18n")
class DownloadModelActivity : BaseActivity(), RewardedAdListener,
    OnUserEarnedRewardListener {

    /**
     * A missing extra falls back to "source", so only an explicit value other than "source" shows
     * the change-language title.
     */
    val languageType by lazy { intent.getStringExtra("language_type") ?: "source" }
    val binding by lazy { ActivityDownloadModelBinding.inflate(layoutInflater) }
    val viewModel by viewModels<LanguageViewModel> { LanguageViewModel.Factory }

    /**
     * True while the search group is shown; it is read back from the bundle in onCreate and
     * written in onSaveInstanceState under the same key.
     */
    var isSearching: Boolean = false
    /**
     * Read by startDownload, which returns early while this or wifiOnly is null.
     */
    var selectedModel: LanguageModelItem? = null
    /**
     * Nullable so that "no choice yet" differs from false; false picks the ModelDownloadTask path
     * in startDownload and true picks downloadModelJob.
     */
    var wifiOnly: Boolean? = null

    // Adapter
    lateinit var languageAdapter: LanguageOptionAdapter
    /**
     * Built with an extra third argument 1 that languageAdapter does not get, and given its own
     * pair of ModelListUpdater indices, 5 and 6.
     */
    lateinit var recentAdapter: LanguageOptionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContentView(binding.getRoot())

        ViewCompat.setOnApplyWindowInsetsListener(binding.main, InsetsListener(this))
        // Only a recreated activity restores the mode; a fresh start keeps the layout's default
        // visibility with isSearching false.
        if (savedInstanceState != null) {
            isSearching = savedInstanceState.getBoolean("is_searching")
            if (isSearching) showSearchState() else showRecentState()
        }

        // Tiêu đề
        binding.tvTitle.setText(
            if (languageType == "source") {
                R.string.add_language
            } else {
                R.string.change_language
            }
        )

        // Header
        binding.toolbar.setNavigationOnClickListener(ClickDispatcher(this, 0))

        // Returning true marks the search item as handled; any other item returns false so default
        // menu handling continues.
        binding.toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.getItemId()) {
                R.id.item_search -> {
                    showSearchState()
                    true
                }

                else -> false
            }
        }

        // Tìm kiếm
        binding.edtSearch.addTextChangedListener(TextWatcherDispatcher(this, 0))

        // Xóa nội dung tìm kiếm
        ClickUtils.setOnSingleClick(ModelListUpdater<View>(this, 7), binding.ivClearText)

        // 🔹 Adapter danh sách ngôn ngữ
        languageAdapter = LanguageOptionAdapter(
            ModelListUpdater<LanguageModelItem>(this, 3),
            ModelListUpdater<LanguageModelItem>(this, 4)
        )
        binding.rvLanguage.setAdapter(languageAdapter)
        binding.rvLanguage.setLayoutManager(LinearLayoutManager(this))

        // 🔹 Adapter danh sách ngôn ngữ gần đây
        recentAdapter = LanguageOptionAdapter(
            ModelListUpdater<LanguageModelItem>(this, 5),
            ModelListUpdater<LanguageModelItem>(this, 6),
            1
        )
        binding.rvRecent.setAdapter(recentAdapter)
        binding.rvRecent.setLayoutManager(LinearLayoutManager(this))

        // Quan sát ViewModel
        FlowUtils.collectWhileStarted(
            this,
            viewModel.combinedState,
            ModelListUpdater<MutableList<LanguageModelItem?>?>(this, 0)
        )
        // Each of the three flows goes to its own ModelListUpdater, told apart by the index passed
        // with this activity: 0 for combined state, 1 for selected languages, 2 for loading.
        FlowUtils.collectWhileStarted(
            this,
            viewModel.selectedLanguagesState,
            ModelListUpdater<MutableList<LanguageModelItem?>?>(this, 1)
        )
        FlowUtils.collectWhileStarted(
            this,
            viewModel.loadingState,
            ModelListUpdater<Boolean?>(this, 2)
        )
    }

    override fun onResume() {
        super.onResume()
        // Requested in onResume rather than onCreate, so the banner load is repeated every time
        // the screen comes back to the foreground.
        AdManager.loadBannerAd(
            this,
            binding.frAdContainer,
            getString(R.string.banner_download_model_language_view),
            BooleanNoopLambda
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Must use the same "is_searching" key as the read in onCreate, or the mode is lost on
        // rotation.
        outState.putBoolean("is_searching", isSearching)
    }

    // Chuyển sang trạng thái tìm kiếm
    fun showSearchState() {
        isSearching = true
        ViewUtils.show(binding.groupSearch)
        setMenuVisible(false)

        // Focus comes before showSoftInput because the input method only opens for a view that has
        // focus.
        binding.edtSearch.requestFocus()
        var view: View? = binding.edtSearch
        if (view == null) {
            view = getCurrentFocus()
        }
        if (view != null) {
            val imm = ContextCompat.getSystemService(this, InputMethodManager::class.java)
            if (imm != null) {
                imm.showSoftInput(view, 0)
            }
        }
        // The recent list, its title and the clear button are hidden, leaving the search group
        // visible; showRecentState shows the list and title again but not the clear button.
        ViewUtils.hide(binding.rvRecent)
        ViewUtils.hide(binding.tvTitleRecent)
        ViewUtils.hide(binding.ivClearText)
    }

    // Quay lại danh sách gần đây
    fun showRecentState() {
        // Focus is cleared and the keyboard hidden before the search group is hidden, so the
        // keyboard does not stay open over the recent list.
        binding.edtSearch.clearFocus()
        AppUtils.hideKeyboard(
            this,
            binding.edtSearch
        )
        isSearching = false
        ViewUtils.hide(binding.groupSearch)
        setMenuVisible(true)
        ViewUtils.show(binding.rvRecent)
        ViewUtils.show(binding.tvTitleRecent)
    }

    /**
     * Toggles every toolbar menu item, not just search; for an empty menu the range 0 until 0 is
     * empty and nothing changes.
     */
    fun setMenuVisible(visible: Boolean) {
        val menu = binding.toolbar.getMenu()
        for (i in 0..<menu.size()) {
            menu.getItem(i).setVisible(visible)
        }
    }

    // 🔸 Hiển thị dialog tải model
    fun showDownloadDialog(model: LanguageModelItem, wifi: Boolean) {
        // A fresh binding and dialog are built on each call, so no state carries over from an
        // earlier dialog.
        val dialogBinding = DialogDownloadModelBinding.inflate(layoutInflater)
        val dialog = MaterialAlertDialogBuilder(this).create()
        val window = dialog.window
        if (window != null) {
            // The transparent window background lets the dialog layout draw its own shape, and
            // MATCH_PARENT stretches it across the screen width.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        // Cancel only dismisses; Download hands the model, the Wi-Fi flag and the dialog itself to
        // DownloadDialogListener.
        ClickUtils.setOnSingleClick(DismissListener(dialog, 0), dialogBinding.tvCancel)
        ClickUtils.setOnSingleClick(
            DownloadDialogListener(this, model, wifi, dialog, 0),
            dialogBinding.tvDownload
        )
        // The view is set before show so the dialog is shown with the custom layout.
        dialog.setView(dialogBinding.getRoot())
        dialog.show()
    }

    /**
     * Both rewarded-ad callbacks lead to the same download, so either outcome starts it.
     */
    override fun onPrimaryAction() {
        startDownload()
    }

    override fun onSecondaryAction() {
        startDownload()
    }

    // 🔹 Xử lý tải model
    fun startDownload() {
        // Returns silently when no model is selected or the Wi-Fi choice is still null, for
        // example if an ad callback arrives before a choice is made.
        val model = selectedModel ?: return
        val wifi = wifiOnly ?: return

        val toast = ModelUpdateToast(
            this,
            wifi
        )
        val onDismiss = ActivityCallback(
            this,
            0
        )

        // Both branches get the same toast, built with the Wi-Fi flag, and the same dismissal
        // callback; only the download routine differs.
        if (wifi) {
            viewModel.viewModelScope.launch(
                block = { viewModel.downloadModelJob(model, toast) { onDismiss() } }
            )
        } else {
            viewModel.viewModelScope.launch(
                block = { ModelDownloadTask(viewModel, model, toast) { onDismiss() }.run() }
            )
        }
    }

    override fun onUserEarnedReward(item: RewardItem) {}

    companion object {
        /** language_type is "source" or "target"; is_learning_mode picks the learning language prefs. */
        fun newIntent(context: Context, languageType: String, isLearningMode: Boolean): Intent =
            Intent(context, DownloadModelActivity::class.java)
                .putExtra("language_type", languageType)
                .putExtra("is_learning_mode", isLearningMode)

        /**
         * The create variants are shorthands for the same intents with isLearningMode fixed to
         * false.
         */
        fun newSourceLanguageIntent(context: Context, isLearningMode: Boolean) = newIntent(context, "source", isLearningMode)
        fun newTargetLanguageIntent(context: Context, isLearningMode: Boolean) = newIntent(context, "target", isLearningMode)
        fun createSourceModelIntent(context: Context) = newIntent(context, "source", false)
        fun createTargetModelIntent(context: Context) = newIntent(context, "target", false)
    }
}
