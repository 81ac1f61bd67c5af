package com.seltavia.aitranslator.ui.features.learn.exercise.detail

import app.quiz.ui.ContentAdapter
import app.ads.AdManager
import app.ui.BaseActivity
import details.SentenceInitializerProvider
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
import com.facebook.appevents.g_2
import com.facebook.appevents.m_2
import extensions.click

/**
 * Shows the selected collection, its sentence categories, and a collection picker list. Every
 * action is forwarded to SentenceViewModel as an intent.
 */
class CollectionDetailActivity : BaseActivity() {

    // region - View Properties
    private val binding by lazy {
        ActivityCollectionDetailBinding.inflate(layoutInflater)
    }
    // endregion

    // region - Member Properties
    override fun isNotLanguageScreen(): Boolean = false

    private val viewModel: SentenceViewModel by viewModels {
        SentenceInitializerProvider()
    }

    private lateinit var collectionAdapter: ContentAdapter
    // endregion

    // region - Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Must come before setupObservers, because onStoreChanged uses the lateinit
        // collectionAdapter.
        setupViews()
        setupMainLayoutListener()
        setupObservers()
        setupClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // This runs in onResume, so a native ad is requested each time the screen returns to the
        // foreground, not only on first creation.
        AdManager.loadNativeAdWithDefaults(
            activity = this,
            templateView = binding.nativeAds,
            adUnitId = R.string.native_collection_detail,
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
        // The root is padded by the status bar height on top and by the keyboard height at the
        // bottom. For example, an 800px keyboard gives 800px bottom padding, and a hidden one
        // gives 0. Side insets and navigation-bar insets are ignored.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
            v.setPadding(0, bars.top, 0, ime.bottom)
            insets
        }
    }

    private fun setupViews() {
        // Push the toolbar below the status bar
        binding.toolbarContainer.updatePadding(top = g_2.s(this))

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

        collectionAdapter = ContentAdapter(::onCollectionClicked)
        binding.recyclerView.apply {
            adapter = collectionAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    // endregion

    // region - Setup Observers
    private fun setupObservers() {
        m_2.l(this, viewModel.store, ::onStoreChanged)
        m_2.l(this, viewModel.preferences, ::onPreferencesChanged)
        m_2.l(this, viewModel.expanded, ::onExpandedChanged)
        m_2.l(this, viewModel.summary, ::onSummaryChanged)
    }
    // endregion

    // region - Observer Callbacks
    private fun onStoreChanged(collections: List<ExerciseCollection>) {
        collectionAdapter.submitList(collections)
    }

    private fun onPreferencesChanged(collection: ExerciseCollection?) {
        // A null collection clears the label instead of keeping the previous name.
        binding.tvSelectCollection.text = collection?.name
    }

    private fun onExpandedChanged(isExpanded: Boolean) {
        // The list and its blur overlay are shown and hidden together. Tapping the overlay sends
        // CollapseList, which is how the open list is dismissed.
        binding.recyclerView.isVisible = isExpanded
        binding.viewBlur.isVisible = isExpanded
    }

    private fun onSummaryChanged(hasSentences: Boolean) {
        // Random quiz can only be tapped while the selected collection has sentences.
        binding.tvRandomQuizz.isEnabled = hasSentences
    }
    // endregion

    private fun setupClickListeners() {
        binding.tvSelectCollection.click {
            viewModel.process(CollectionDetailContract.CollectionDetailIntent.OpenCollectionDialog)
        }

        // Back and home both only finish this activity.
        binding.menu.ivBack.click { finish() }
        binding.menu.ivHome.click { finish() }

        binding.viewBlur.click { viewModel.process(CollectionDetailContract.CollectionDetailIntent.CollapseList) }
        binding.itemTodo.root.click { viewModel.process(CollectionDetailContract.CollectionDetailIntent.SelectTodoSentence) }
        binding.itemRepeat.root.click { viewModel.process(CollectionDetailContract.CollectionDetailIntent.SelectRepeat) }
        binding.itemDone.root.click { viewModel.process(CollectionDetailContract.CollectionDetailIntent.SelectMemorized) }
        binding.itemAnnotations.root.click { viewModel.process(CollectionDetailContract.CollectionDetailIntent.SelectAnnotations) }
        binding.tvRandomQuizz.click { viewModel.process(CollectionDetailContract.CollectionDetailIntent.RandomQuiz) }
        binding.menu.ivDelete.click { viewModel.process(CollectionDetailContract.CollectionDetailIntent.DeleteCollection) }
    }

    private fun onCollectionClicked(collection: ExerciseCollection) {
        viewModel.process(CollectionDetailContract.CollectionDetailIntent.SelectCollection(collection))
    }

    companion object {
        /**
         * Intent extra key. VocabularyExerciseActivity puts ExerciseCollection.id under it when
         * opening this screen.
         */
        const val EXTRA_COLLECTION_ID = "EXTRA_COLLECTION_ID"
    }

}
