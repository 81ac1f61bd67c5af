/*
 * Lists exercise collections and recently opened collections, then opens CollectionDetailActivity
 * for whichever one is picked. Taps in either list and both companion functions end in
 * openCollectionDetail. That method selects the collection, saves it to recents through the view
 * model and starts the detail screen with the collection id as an extra. Four view model flows
 * feed ExerciseEventHandler with codes 11 to 14, and the buttons and menu entries use codes 0 to
 * 10. onResume reloads the native ad each time the screen is shown.
 */
package com.seltavia.aitranslator.ui.features.learn.exercise.main

import app.quiz.ui.ContentAdapter
import app.ads.AdManager
import app.ui.BaseActivity
import app.exercise.ExerciseViewModel
import app.exercise.ExerciseEventHandler
import app.exercise.ExerciseViewModelFactoryProvider
import com.seltavia.aitranslator.R
import app.model.ExerciseCollection
import app.binding.ActivityVocabularyExerciseBinding
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import android.content.Intent
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltavia.aitranslator.ui.features.learn.exercise.detail.CollectionDetailActivity
import extensions.click
import util.FlowUtils
import util.UiUtils

class VocabularyExerciseActivity : BaseActivity() {

    // region - View Properties
    val binding by lazy {
        ActivityVocabularyExerciseBinding.inflate(layoutInflater)
    }
    // endregion

    // region - Member Properties
    override val isNotLanguageScreen: Boolean get() = false

    /**
     * Created by ExerciseViewModelFactoryProvider and scoped to this activity, so it outlives
     * configuration changes.
     */
    val viewModel: ExerciseViewModel by viewModels {
        ExerciseViewModelFactoryProvider()
    }

    private lateinit var collectionAdapter: ContentAdapter
    /**
     * Both adapters are lateinit and set in setupViews, which must run before setupObservers.
     */
    lateinit var recentCollectionAdapter: ContentAdapter
    // endregion

    // region - Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        setupViews()
        setupMainLayoutListener()
        setupObservers()
        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        AdManager.loadNativeAdWithDefaults(
            this,
            binding.nativeAds,
            R.string.native_exercise_collection,
            AdManager.isNativeEnabled
        )
    }
    // endregion

    // region - Setup Methods
    private fun setupMainLayoutListener() {
        // The toolbar container takes only the status bar top inset.
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbarContainer) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.updatePadding(top = systemBars.top)
            insets
        }
        // The root takes the status bar on top and the IME at the bottom, so the keyboard pushes
        // content up; sides stay at zero.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            v.setPadding(0,bars.top,0,ime.bottom)
            insets
        }
    }

    /**
     * The toolbar padding from UiUtils applies until the inset listener first runs and replaces
     * it.
     */
    private fun setupViews() {
        // Push the toolbar below the status bar
        binding.toolbarContainer.updatePadding(top = UiUtils.getStatusBarHeight(this))

        // Items are cast to ExerciseCollection; a different item type would throw
        // ClassCastException.
        collectionAdapter = ContentAdapter { onCollectionClicked(it as ExerciseCollection) }
        binding.recyclerView.apply {
            adapter = collectionAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // The recent list takes the same path as the main list: navigateToExercise also ends in
        // openCollectionDetail.
        recentCollectionAdapter = ContentAdapter { navigateToExercise(it as ExerciseCollection) }
        binding.recentRecyclerView.apply {
            adapter = recentCollectionAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }
    // endregion

    // region - Setup Observers
    private fun setupObservers() {
        // The codes 11 to 14 distinguish which flow a handler is reacting to: state,
        // dialogVisible, uiState or items.
        FlowUtils.collectWhileStarted(this, viewModel.state, ExerciseEventHandler(this, 11))
        FlowUtils.collectWhileStarted(this, viewModel.dialogVisible, ExerciseEventHandler(this, 12))
        FlowUtils.collectWhileStarted(this, viewModel.uiState, ExerciseEventHandler(this, 13))
        FlowUtils.collectWhileStarted(this, viewModel.items, ExerciseEventHandler(this, 14))
    }
    // endregion


    // region - Click Listeners
    private fun setupClickListeners() {
        binding.tvSelectCollection.click(ExerciseEventHandler(this, 7))
        // btnAction and btnStart both use code 4, so the two buttons behave the same.
        binding.btnAction.click(ExerciseEventHandler(this, 4))
        binding.toolbar.ivBack.click {
            finish()
        }
        binding.toolbar.ivHome.click { finish() }
        // viewBlur and viewBlurGhost use different codes (3 and 8), so the two overlays are
        // handled separately.
        binding.viewBlur.click(ExerciseEventHandler(this, 3))
        binding.viewBlurGhost.click(ExerciseEventHandler(this, 8))
        binding.toolbar.ivMore.click(ExerciseEventHandler(this, 9))

        binding.btnStart.click(ExerciseEventHandler(this, 4))

        binding.tvStats.click(ExerciseEventHandler(this, 10))

        binding.tvTtsSettings.click(ExerciseEventHandler(this, 0))

        binding.tvAbout.click(ExerciseEventHandler(this, 1))

        binding.tvHelp.click(ExerciseEventHandler(this, 2))

    }
    // endregion

    // region - Handlers
    private fun onCollectionClicked(collection: ExerciseCollection) {
        openCollectionDetail(collection)
    }

    private fun navigateToExercise(collection: ExerciseCollection) {
        openCollectionDetail(collection)
    }

    /**
     * Public so handlers and the companion can call it. The collection is selected and recorded as
     * recent before the detail screen starts, so that state is already in the view model when the
     * new screen opens.
     */
    fun openCollectionDetail(collection: ExerciseCollection) {
        viewModel.apply {
            selectCollection(collection)
            saveListOfRecentCollections(collection)
        }
        Intent(this, CollectionDetailActivity::class.java).apply {
            // Only the id travels in the intent, under the key the detail screen defines.
            putExtra(CollectionDetailActivity.EXTRA_COLLECTION_ID, collection.id)
        }.also { startActivity(it) }

    }

    /** Opens the collection once its sentences are saved. */
    fun downloadCollection(collection: ExerciseCollection) = openCollectionDetail(collection)
    // endregion

    companion object {
        // Both helpers need a live activity instance and do nothing but forward to its
        // openCollectionDetail.
        fun onCollectionSelected(activity: VocabularyExerciseActivity, collection: ExerciseCollection) =
            activity.openCollectionDetail(collection)

        fun openCollectionDetail(activity: VocabularyExerciseActivity, collection: ExerciseCollection) =
            activity.openCollectionDetail(collection)
    }
}
