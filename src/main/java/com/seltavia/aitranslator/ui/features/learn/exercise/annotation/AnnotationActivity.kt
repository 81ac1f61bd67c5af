/*
 * Shows a list of annotation items and wires the toolbar and buttons to AnnotationViewActions
 * handlers bound to this activity. onCreate inflates the binding, sets it as the content view, and
 * builds the adapter. It then pads the root for system bars, starts collecting the view model's
 * collectionState and attaches click listeners. setupViews runs first, so the lateinit
 * annotationAdapter is assigned before any observer or click handler that receives this activity
 * can run.
 */
package com.seltavia.aitranslator.ui.features.learn.exercise.annotation

import app.quiz.ui.AnnotationAdapter
import app.annotation.AnnotationInitializerProvider
import app.annotation.AnnotationViewModel
import app.ui.BaseActivity
import app.annotation.AnnotationViewActions
import app.favorites.CallbackAdapter
import app.binding.ActivityAnnotationBinding
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import android.os.Bundle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import extensions.click
import util.FlowUtils

class AnnotationActivity : BaseActivity() {

    // region - View Properties
    val binding by lazy {
        ActivityAnnotationBinding.inflate(layoutInflater)
    }
    // endregion

    // region - ViewModels
    val viewModel: AnnotationViewModel by viewModels {
        AnnotationInitializerProvider()
    }
    // endregion

    // region - Member Properties
    lateinit var annotationAdapter: AnnotationAdapter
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
    // endregion

    // region - Setup Methods
    private fun setupMainLayoutListener() {
        // Without this padding, content drawn edge-to-edge would sit under the status and
        // navigation bars; the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }
    // endregion

    // region - Setup Views
    private fun setupViews() {
        // The adapter is created before the RecyclerView is configured so the lateinit property is
        // set before first use.
        annotationAdapter = AnnotationAdapter(
            CallbackAdapter(
                1, this, AnnotationActivity::class.java, "onItemClicked",
                "onItemClicked(Lapp/model/AnnotationItem;)V", 0, 3
            ), false
        )
        binding.recyclerView.apply {
            adapter = annotationAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }
    // endregion

    // region - Setup Observers
    private fun setupObservers() {
        // Each collectionState value goes to an AnnotationViewActions bound to this activity, with
        // this activity as the lifecycle owner of the collection.
        FlowUtils.collectWhileStarted(this, viewModel.collectionState, AnnotationViewActions(this, 3))
    }
    // endregion

    // region - Click Listeners
    private fun setupClickListeners() {
        binding.toolbar.ivBack.click { finish() }
        // ivMore and btnDone share action code 1, so both taps lead to the same handling; tvRemove
        // uses code 2.
        binding.toolbar.ivMore.click(AnnotationViewActions(this, 1))
        binding.tvRemove.click(AnnotationViewActions(this, 2))
        binding.btnDone.click(AnnotationViewActions(this, 1))
    }
    // endregion
}
