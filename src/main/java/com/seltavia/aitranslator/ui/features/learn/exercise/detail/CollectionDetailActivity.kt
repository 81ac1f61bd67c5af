package com.seltavia.aitranslator.ui.features.learn.exercise.detail

import app.quiz.ui.ContentAdapter
import app.ads.AdManager
import app.ui.BaseActivity
import app.collectiondetail.CollectionDetailClickHandler
import app.collectiondetail.ViewModelFactoryProducer
import app.collectiondetail.SentenceViewModel
import com.seltavia.aitranslator.R
import app.model.ExerciseCollection
import com.seltavia.aitranslator.databinding.ActivityCollectionDetailBinding
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import app.text.WordTextFormatter
import extensions.click
import util.FlowUtils
import util.UiUtils

class CollectionDetailActivity : BaseActivity() {

    // region - View Properties
    val binding by lazy {
        ActivityCollectionDetailBinding.inflate(layoutInflater)
    }
    // endregion

    // region - Member Properties
    override val isNotLanguageScreen: Boolean get() = false

    /**
     * Created through ViewModelFactoryProducer and scoped to this activity, so it survives
     * configuration changes.
     */
    val viewModel: SentenceViewModel by viewModels {
        ViewModelFactoryProducer()
    }

    /**
     * Assigned in setupViews, which runs before the observers that could render list data.
     */
    lateinit var collectionAdapter: ContentAdapter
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
        // Placed in onResume rather than onCreate, so the native ad is requested again after
        // returning from any other screen; AdManager.isNativeEnabled is passed through as the
        // enable flag.
        AdManager.loadNativeAdWithDefaults(
            this,
            binding.nativeAds,
            R.string.native_collection_detail,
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
        // The root takes the status bar at the top and the IME at the bottom, so an open keyboard
        // shrinks the content area; left and right padding are always zero.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            v.setPadding(0, bars.top, 0, ime.bottom)
            insets
        }
    }

    /**
     * The padding set from UiUtils here is only an initial value; the inset listener installed
     * afterward replaces it once insets are dispatched.
     */
    private fun setupViews() {
        // Push the toolbar below the status bar
        binding.toolbarContainer.updatePadding(top = UiUtils.getStatusBarHeight(this))

        // The four rows share one included layout, so each needs its own title and icon set here.
        binding.apply {
            itemTodo.title.setText(R.string.todo_sentences)
            itemTodo.icon.setImageResource(R.drawable.ic_todo_sentence)

            itemRepeat.title.setText(R.string.repeat)
            itemRepeat.icon.setImageResource(R.drawable.ic_repeat)

            itemDone.title.setText(R.string.done)
            itemDone.icon.setImageResource(R.drawable.ic_done)

            itemAnnotations.title.setText(R.string.annotations)
            itemAnnotations.icon.setImageResource(R.drawable.ic_translate)
        }

        // Items are cast to ExerciseCollection; any other item type reaching this callback would
        // throw ClassCastException.
        collectionAdapter = ContentAdapter { onCollectionClicked(it as ExerciseCollection) }
        binding.recyclerView.apply {
            adapter = collectionAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    // endregion

    // region - Setup Observers
    private fun setupObservers() {
        // Codes 11, 12 and 13 pick how each handler reacts to sentences, expanded and summary
        // values.
        FlowUtils.collectWhileStarted(this, viewModel.sentences, CollectionDetailClickHandler(this, 11))
        FlowUtils.collectWhileStarted(this, viewModel.filter, ::onPreferencesChanged)
        FlowUtils.collectWhileStarted(this, viewModel.expanded, CollectionDetailClickHandler(this, 12))
        FlowUtils.collectWhileStarted(this, viewModel.summary, CollectionDetailClickHandler(this, 13))
    }
    // endregion

    // region - Observer Callbacks
    private fun onPreferencesChanged(collection: ExerciseCollection) {
        // The header text is updated first, then the same collection goes to the handler with code
        // 10, so both reflect one value.
        binding.tvSelectCollection.text = WordTextFormatter.format(collection, this)
        CollectionDetailClickHandler(this, 10).invoke(collection)
    }
    // endregion

    private fun setupClickListeners() {
        // Listeners are attached after the observers, so taps act on a view model that is already
        // being collected.
        binding.tvSelectCollection.click(CollectionDetailClickHandler(this, 1))

        // Back and home both just finish this activity.
        binding.menu.ivBack.click { finish() }
        binding.menu.ivHome.click { finish() }

        binding.viewBlur.click(CollectionDetailClickHandler(this, 4))
        binding.itemTodo.root.click(CollectionDetailClickHandler(this, 5))
        binding.itemRepeat.root.click(CollectionDetailClickHandler(this, 6))
        binding.itemDone.root.click(CollectionDetailClickHandler(this, 7))
        binding.itemAnnotations.root.click(CollectionDetailClickHandler(this, 8))
        binding.tvRandomQuizz.click(CollectionDetailClickHandler(this, 9))
        binding.menu.ivDelete.click(CollectionDetailClickHandler(this, 0))
    }

    private fun onCollectionClicked(collection: ExerciseCollection) {
        // Selection happens before the list is toggled, so the list closes with the new collection
        // already chosen.
        viewModel.selectCollection(collection)
        viewModel.toggleCollectionList()
    }

    companion object {
        /**
         * Intent extra key that VocabularyExerciseActivity uses to pass the chosen collection's id
         * when starting this screen.
         */
        const val EXTRA_COLLECTION_ID = "EXTRA_COLLECTION_ID"
    }

}
