package com.seltavia.aitranslator.ui.features.learn.exercise.sentences

import A.CallbackDispatcher
import A0.ViewCompatHelper
import A9.ListTouchListener
import B7.ClickDispatcher
import B7.TextWatcherDispatcher
import C7.CallbackAdapter
import L0.ViewBindingProperty
import P6.BaseActivity
import S7.SentenceAdapter
import S7.SentencesBindingFactory
import S7.SentencesClickHandler
import S7.SentencesViewModel
import S7.SentencesViewModelProvider
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.appevents.CommonExtensions
import d.EdgeToEdgeHelper
import m5.ViewUtils
import app.binding.ActivitySentencesBinding

/**
 * Collection of viewModel.items starts last, after sentenceAdapter is assigned. Reading the
 * lateinit field before that throws UninitializedPropertyAccessException.
 */
class SentencesActivity : BaseActivity() {

    lateinit var sentenceAdapter: SentenceAdapter
    val binding: ActivitySentencesBinding by ViewBindingProperty(this, SentencesBindingFactory)
    /**
     * viewModels keeps this ViewModel across configuration changes, so the item flow outlives one
     * activity instance.
     */
    val viewModel: SentencesViewModel by viewModels(factoryProducer = SentencesViewModelProvider)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(this)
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
            layoutManager = LinearLayoutManager()
        }
        binding.edtFilter.addTextChangedListener(TextWatcherDispatcher(this, 2))
        ViewUtils.onSingleClick(SentencesClickHandler(this, 0), binding.toolbar.ivMore)
        ViewUtils.onSingleClick(SentencesClickHandler(this, 1), binding.toolbar.ivBack)
        binding.tvStart.setOnClickListener(ClickDispatcher(this, 7))
        ViewUtils.onSingleClick(SentencesClickHandler(this, 2), binding.tvMarkDone)
        ViewUtils.onSingleClick(SentencesClickHandler(this, 3), binding.tvMarkTodo)
        ViewUtils.onSingleClick(SentencesClickHandler(this, 4), binding.tvMarkRepeat)
        binding.rcvSentences.setOnTouchListener(ListTouchListener(this, 2))

        // collectOnLifecycle ties collection to this activity's lifecycle; every emission goes to
        // the handler built with index 5.
        CommonExtensions.collectOnLifecycle(this, viewModel.items, SentencesClickHandler(this, 5))
    }

    companion object
}
