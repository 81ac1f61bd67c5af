package com.seltavia.aitranslator.ui.features.learn.exercise.main

import app.quiz.ui.ContentAdapter
import app.ads.AdManager
import app.ui.BaseActivity
import app.exercise.ExerciseViewModel
import exercises.ExerciseViewModelInitializerProvider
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
import com.facebook.appevents.g_2
import com.facebook.appevents.m_2
import com.seltavia.aitranslator.ui.features.learn.exercise.detail.CollectionDetailActivity
import extensions.click

/**
 * Main exercise screen, with a picker list of all collections and a list of recent ones. Choosing
 * from either list opens CollectionDetailActivity.
 */
class VocabularyExerciseActivity : BaseActivity() {

    // region - View Properties
    private val binding by lazy {
        ActivityVocabularyExerciseBinding.inflate(layoutInflater)
    }
    // endregion

    // region - Member Properties
    override fun isNotLanguageScreen(): Boolean = false

    private val viewModel: ExerciseViewModel by viewModels {
        ExerciseViewModelInitializerProvider()
    }

    private lateinit var collectionAdapter: ContentAdapter
    private lateinit var recentCollectionAdapter: ContentAdapter
    // endregion

    // region - Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Must come before setupObservers, since the callbacks use both lateinit adapters.
        setupViews()
        setupMainLayoutListener()
        setupObservers()
        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a fresh native ad is requested each time the screen comes back
        // into view.
        AdManager.loadNativeAdWithDefaults(
            activity = this,
            templateView = binding.nativeAds,
            adUnitId = R.string.native_exercise_collection,
            isEnableNative = AdManager.isNativeEnabled
        )
    }
    // endregion

    // region - Setup Methods
    private fun setupMainLayoutListener() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbarContainer) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.updatePadding(top = systemBars.top)
            insets
        }
        // The root is padded by the status bar height on top and the keyboard height at the
        // bottom. A 600px keyboard yields 600px bottom padding, and 0 when it is hidden. Side and
        // navigation-bar insets are ignored.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            v.setPadding(0,bars.top,0,ime.bottom)
            insets
        }
    }

    private fun setupViews() {
        // Push the toolbar below the status bar
        binding.toolbarContainer.updatePadding(top = g_2.s(this))

        collectionAdapter = ContentAdapter(::onCollectionClicked)
        binding.recyclerView.apply {
            adapter = collectionAdapter
            layoutManager = LinearLayoutManager(context)
        }

        // Recent items go through navigateToExercise, which calls the same openCollectionDetail as
        // the main list. Both lists therefore select the collection and update the recents.
        recentCollectionAdapter = ContentAdapter(::navigateToExercise)
        binding.recentRecyclerView.apply {
            adapter = recentCollectionAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }
    // endregion

    // region - Setup Observers
    private fun setupObservers() {
        m_2.l(this, viewModel.state, ::onStateChanged)
        m_2.l(this, viewModel.dialogVisible, ::onDialogVisible)
        m_2.l(this, viewModel.uiState, ::onUiStateChanged)
        m_2.l(this, viewModel.items, ::onItemsChanged)
    }
    // endregion

    // region - Observer Callbacks
    private fun onStateChanged(collections: List<ExerciseCollection>) {
        collectionAdapter.submitList(collections)
    }

    private fun onDialogVisible(isVisible: Boolean) {
        // The list and viewBlur toggle together. Tapping viewBlur sends CollapseListOfCollection
        // to close it.
        binding.recyclerView.isVisible = isVisible
        binding.viewBlur.isVisible = isVisible
    }

    private fun onUiStateChanged(collection: ExerciseCollection?) {
        // A null collection clears the label.
        binding.tvSelectCollection.text = collection?.name
    }

    private fun onItemsChanged(recentCollections: List<ExerciseCollection>) {
        recentCollectionAdapter.submitList(recentCollections)
    }
    // endregion


    // region - Click Listeners
    private fun setupClickListeners() {
        binding.tvSelectCollection.click {
            viewModel.process(ExerciseContract.ExerciseIntent.OpenCollectionDialog)
        }
        binding.btnAction.click {
            viewModel.process(ExerciseContract.ExerciseIntent.AddNewCollection)
        }
        binding.toolbar.ivBack.click {
            finish()
        }
        // Home does the same as back here and only finishes this activity.
        binding.toolbar.ivHome.click { finish() }
        binding.viewBlur.click { viewModel.process(ExerciseContract.ExerciseIntent.CollapseListOfCollection) }
        binding.viewBlurGhost.click { viewModel.process(ExerciseContract.ExerciseIntent.CollapseListOfRecentCollection) }
        binding.toolbar.ivMore.click { viewModel.process(ExerciseContract.ExerciseIntent.DeleteCollection) }

        binding.btnStart.setOnClickListener {
            viewModel.process(ExerciseContract.ExerciseIntent.PlaySound)
        }

        binding.tvStats.click {
            viewModel.process(ExerciseContract.ExerciseIntent.OpenStats)
        }

        binding.tvTtsSettings.click {
            viewModel.process(ExerciseContract.ExerciseIntent.OpenTtsSetting)
        }

        binding.tvAbout.click {
            viewModel.process(ExerciseContract.ExerciseIntent.OpenAbout)
        }

        binding.tvHelp.click {
            viewModel.process(ExerciseContract.ExerciseIntent.OpenHelp)
        }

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
     * The view model is updated before the detail activity starts, so the selection and the
     * recents list already include this collection. The id is also sent under EXTRA_COLLECTION_ID.
     */
    private fun openCollectionDetail(collection: ExerciseCollection) {
        viewModel.apply {
            selectCollection(collection)
            saveListOfRecentCollections(collection)
        }
        Intent(this, CollectionDetailActivity::class.java).apply {
            putExtra(CollectionDetailActivity.EXTRA_COLLECTION_ID, collection.id)
        }.also { startActivity(it) }

    }
    // endregion
}
