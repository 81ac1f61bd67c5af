package com.seltavia.aitranslator.ui.features.learn.exercise.annotation

import app.quiz.ui.AnnotationAdapter
import app.annotation.AnnotationInitializerProvider
import app.annotation.AnnotationViewModel
import app.ui.BaseActivity
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.data.model.AnnotationItem
import app.binding.ActivityAnnotationBinding
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import extensions.click
import com.facebook.appevents.m_2

/**
 * Lists annotations. Taps and toolbar actions go to the view model as intents, and the whole
 * screen is redrawn from each AnnotationState it emits.
 */
class AnnotationActivity : BaseActivity() {

    // region - View Properties
    private val binding by lazy {
        ActivityAnnotationBinding.inflate(layoutInflater)
    }
    // endregion

    // region - ViewModels
    private val viewModel: AnnotationViewModel by viewModels {
        AnnotationInitializerProvider()
    }
    // endregion

    // region - Member Properties
    private lateinit var annotationAdapter: AnnotationAdapter
    // endregion

    // region - Lifecycle Methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Must run before setupObservers: the state callback uses the lateinit annotationAdapter,
        // which throws if it is read before being assigned.
        setupViews()
        setupMainLayoutListener()


        setupObservers()
        setupClickListeners()
    }
    // endregion

    // region - Setup Methods
    private fun setupMainLayoutListener() {
        // Edge-to-edge draws behind the system bars, so the root is padded by their insets on all
        // four sides. The insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }
    // endregion

    // region - Setup Views
    private fun setupViews() {
        annotationAdapter = AnnotationAdapter(::onItemClicked, false)
        binding.recyclerView.apply {
            adapter = annotationAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }
    // endregion

    // region - Setup Observers
    private fun setupObservers() {
        m_2.l(this, viewModel.collectionState, ::onCollectionStateChanged)
    }
    // endregion

    // region - Observer Callback
    private fun onCollectionStateChanged(collectionState: AnnotationState) {
        // A null or empty list just empties the adapter.
        annotationAdapter.submitList(collectionState.items)
        binding.toolbar.tvTitle.text = collectionState.collectionName
        binding.isDeleteMode = collectionState.isSelectionMode
        annotationAdapter.setSelectionMode(
            isEnabled = collectionState.isSelectionMode,
            notifyChange = true
        )

        // removeButtonState sets both the colour and isEnabled, so the remove label is gray
        // exactly when taps on it do nothing.
        val color = if (collectionState.removeButtonState) {
            getColor(R.color.white)
        } else {
            getColor(R.color.gray)
        }
        binding.tvRemove.setTextColor(color)
        binding.tvRemove.isEnabled = collectionState.removeButtonState

    }
    // endregion

    // region - Click Listeners
    private fun setupClickListeners() {
        binding.toolbar.ivBack.click { finish() }
        binding.toolbar.ivMore.click {
            viewModel.process(AnnotationContract.AnnotationIntent.ShowSelectionMode)
        }
        binding.tvRemove.click {
            viewModel.process(AnnotationContract.AnnotationIntent.DeleteAnnotation)
        }
        binding.btnDone.setOnClickListener {
            viewModel.process(AnnotationContract.AnnotationIntent.HideSelectionMode)
        }
    }
    // endregion

    // region - Handlers
    private fun onItemClicked(annotation: AnnotationItem) {
        viewModel.process(AnnotationContract.AnnotationIntent.ClickAnnotationItem(annotation))
    }
    // endregion
}
