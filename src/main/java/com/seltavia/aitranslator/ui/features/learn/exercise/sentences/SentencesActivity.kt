/*
 * Shows the sentences of an exercise collection in a vertical list, with a filter field, toolbar
 * buttons and three marking buttons. onCreate inflates the layout through the binding delegate and
 * builds the adapter, whose item taps call back into onItemClicked on this activity. It then hands
 * each input to a dispatcher object built with this activity and a number, and collects the view
 * model's sentences stream for the activity's lifecycle. newIntent builds the Intent that starts
 * the screen.
 */
package com.seltavia.aitranslator.ui.features.learn.exercise.sentences

import app.bridge.CallbackDispatcher
import androidx.core.view.ViewCompat as ViewCompatHelper
import app.sentences.ListTouchListener
import app.common.ClickDispatcher
import app.common.TextWatcherDispatcher
import app.favorites.CallbackAdapter
import app.common.ViewBindingProperty
import app.ui.BaseActivity
import app.sentences.SentenceAdapter
import app.sentences.SentencesBindingFactory
import app.sentences.SentencesClickHandler
import app.sentences.SentencesViewModel
import app.sentences.SentencesViewModelProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.SentenceType
import app.view.ViewUtils
import com.seltavia.aitranslator.databinding.ActivitySentencesBinding
import util.CommonExtensions

class SentencesActivity : BaseActivity() {

    /**
     * Assigned in onCreate before the RecyclerView gets it; any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sentenceAdapter: SentenceAdapter
    /**
     * Built through the factory on first access, which is the setContentView call in onCreate.
     */
    val binding: ActivitySentencesBinding by ViewBindingProperty(this, SentencesBindingFactory.FACTORY)
    /**
     * Scoped to this activity by the viewModels delegate, so it outlives configuration-change
     * recreation and is created on first access through the given factory producer.
     */
    val viewModel: SentencesViewModel by viewModels(factoryProducer = SentencesViewModelProvider.VIEW_MODEL_FACTORY)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Must run before the insets listener and click wiring, because those attach to views of
        // this same binding that are now the content.
        setContentView(binding.root)
        ViewCompatHelper.setOnApplyWindowInsetsListener(binding.root, CallbackDispatcher(this, 25))
        // Function reference to onItemClicked(SentenceItem)
        sentenceAdapter = SentenceAdapter(
            CallbackAdapter(
                1, this, SentencesActivity::class.java, "onItemClicked",
                "onItemClicked(Lcom/seltavia/aitranslator/data/model/SentenceItem;)V", 0, 7
            )
        )
        binding.rcvSentences.apply {
            adapter = sentenceAdapter
            layoutManager = LinearLayoutManager(context)
        }
        binding.edtFilter.addTextChangedListener(TextWatcherDispatcher(this, 2))
        ViewUtils.onSingleClick(SentencesClickHandler(this, 0), binding.toolbar.ivMore)
        ViewUtils.onSingleClick(SentencesClickHandler(this, 1), binding.toolbar.ivBack)
        // Unlike its neighbours, tvStart gets a plain setOnClickListener rather than
        // ViewUtils.onSingleClick.
        binding.tvStart.setOnClickListener(ClickDispatcher(this, 7))
        ViewUtils.onSingleClick(SentencesClickHandler(this, 2), binding.tvMarkDone)
        ViewUtils.onSingleClick(SentencesClickHandler(this, 3), binding.tvMarkTodo)
        ViewUtils.onSingleClick(SentencesClickHandler(this, 4), binding.tvMarkRepeat)
        binding.rcvSentences.setOnTouchListener(ListTouchListener(this, 2))

        // Each emission of viewModel.sentences goes to the SentencesClickHandler built with 5;
        // this is registered last, after sentenceAdapter is assigned.
        CommonExtensions.collectOnLifecycle(this, viewModel.sentences, SentencesClickHandler(this, 5))
    }

    /**
     * The type goes out as an ordinal, so reordering SentenceType entries changes which constant a
     * stored int means; the receiver must read the same two extra keys.
     */
    companion object {
        /** Opens the sentences of a collection, filtered to [type] (sent as its ordinal). */
        fun newIntent(context: Context, collectionId: Int, type: SentenceType): Intent =
            Intent(context, SentencesActivity::class.java)
                .putExtra("EXTRA_COLLECTION_ID", collectionId)
                .putExtra("EXTRA_SENTENCE_CATEGORY", type.ordinal)
    }
}
