package com.seltavia.aitranslator.ui.features.learn.expressions

import A.CallbackDispatcher
import A0.ViewCompatHelper
import C7.CallbackAdapter
import L0.ViewBindingProperty
import O7.ContentAdapter
import O8.AdsManager
import P6.BaseActivity
import U7.ExpressionsBindingFactory
import U7.ExpressionsClickHandler
import U7.ExpressionsLoader
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import ca.CoroutineLaunchers
import d.EdgeToEdgeHelper
import m5.ViewUtils
import app.binding.ActivityLanguageExpressionsBinding

class LanguageExpressionsActivity : BaseActivity() {

    lateinit var topicAdapter: ContentAdapter
    val binding: ActivityLanguageExpressionsBinding by ViewBindingProperty(this, ExpressionsBindingFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EdgeToEdgeHelper.enable(this)
        setContentView(binding.root)
        // Insets go to the app bar rather than the root, so only the bar is padded for system
        // bars.
        ViewCompatHelper.setOnApplyWindowInsetsListener(binding.appbar, CallbackDispatcher(this, 29))
        // The loader runs in lifecycleScope, so it is cancelled when the activity is destroyed. It
        // is launched before topicAdapter is assigned below.
        CoroutineLaunchers.launch(lifecycleScope, null, 0, ExpressionsLoader(this, null), 3)
        ViewUtils.onSingleClick(ExpressionsClickHandler(this, 0), binding.toolbar.ivBack)
        ViewUtils.onSingleClick(ExpressionsClickHandler(this, 1), binding.toolbar.ivHome)
        // Function reference to onTopicSelected(ExpressionTopic)
        topicAdapter = ContentAdapter(
            CallbackAdapter(
                1, this, LanguageExpressionsActivity::class.java, "onTopicSelected",
                "onTopicSelected(Lcom/seltavia/aitranslator/data/local/words/ExpressionTopic;)V", 0, 9
            ),
            '\u0000'
        )
        binding.rcvTopics.apply {
            adapter = topicAdapter
            layoutManager = LinearLayoutManager()
        }
    }

    override fun onResume() {
        super.onResume()
        // A native ad is requested on each resume, not only once in onCreate.
        AdsManager.showNative(this, binding.nativeAds, 2131886803, AdsManager.defaultNativeStyle)
    }

    companion object
}
