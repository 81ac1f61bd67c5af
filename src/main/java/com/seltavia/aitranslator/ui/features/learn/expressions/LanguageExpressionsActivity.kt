/*
 * Lists expression topics in a vertical list, with a native ad below. onCreate sets the layout and
 * applies window insets to the app bar rather than the root. It starts ExpressionsLoader in
 * lifecycleScope, so the load is cancelled when the activity is destroyed. It wires back and home
 * clicks and builds the adapter, whose selections call back into onTopicSelected.
 */
package com.seltavia.aitranslator.ui.features.learn.expressions

import ads.AdsManager
import app.bridge.CallbackDispatcher
import androidx.core.view.ViewCompat as ViewCompatHelper
import app.favorites.CallbackAdapter
import app.common.ViewBindingProperty
import app.quiz.ui.ContentAdapter
import app.ui.BaseActivity
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.activity.enableEdgeToEdge
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.coroutines.launch
import app.view.ViewUtils
import app.binding.ActivityLanguageExpressionsBinding
import learn.ExpressionsBindingFactory
import learn.ExpressionsClickHandler
import learn.ExpressionsLoader

class LanguageExpressionsActivity : BaseActivity() {

    lateinit var topicAdapter: ContentAdapter
    val binding: ActivityLanguageExpressionsBinding by ViewBindingProperty(this, ExpressionsBindingFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        ViewCompatHelper.setOnApplyWindowInsetsListener(binding.appbar, CallbackDispatcher(this, 29))
        // lifecycleScope runs on Dispatchers.Main.immediate, so the loader runs synchronously up
        // to its first suspension point, before topicAdapter is assigned below.
        lifecycleScope.launch { ExpressionsLoader(this@LanguageExpressionsActivity, null).invoke() }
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
        // The adapter is attached after the loader has started, so what the loader feeds in after
        // its first suspension reaches this list.
        binding.rcvTopics.apply {
            adapter = topicAdapter
            layoutManager = LinearLayoutManager(context)
        }
    }

    override fun onResume() {
        super.onResume()
        // Requested on every resume, not once per creation.
        AdsManager.showNative(this, binding.nativeAds, 2131886803, AdsManager.defaultNativeStyle)
    }

    companion object
}
