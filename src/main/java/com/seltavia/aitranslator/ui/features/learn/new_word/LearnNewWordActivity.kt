/*
 * Shows a two-column grid of word topics. onCreate sets the content view from the binding and
 * applies window insets. It wires the header back and home icons to LearnNewWordClickHandler
 * instances built with indexes 0 and 1. It then attaches a NewWordTopicAdapter whose item listener
 * is a third handler with index 2.
 */
package com.seltavia.aitranslator.ui.features.learn.new_word

import app.ui.learn.NewWordTopicAdapter
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.BaseActivity
import insets.InsetsListener
import learn.GridSpanSizeLookup
import app.ui.learn.LearnNewWordBindingInflater
import app.ui.learn.LearnNewWordClickHandler
import util.ViewUtils
import app.common.ViewBindingProperty as ViewBindingDelegate

class LearnNewWordActivity : BaseActivity() {
    val binding by ViewBindingDelegate(this, LearnNewWordBindingInflater)
    /**
     * Assigned in onCreate. Reading it before then throws, because it is lateinit.
     */
    lateinit var newWordAdapter: NewWordTopicAdapter

    companion object

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)


        ViewCompat.setOnApplyWindowInsetsListener(binding.main, InsetsListener(this, 1))

        val clickBinding = binding.header
        val onBackClick = LearnNewWordClickHandler(this, 0)
        val onHomeClick = LearnNewWordClickHandler(this, 1)
        val ivBack = clickBinding.ivBack

        ViewUtils.setOnClick(onBackClick, ivBack)
        val ivHome = clickBinding.ivHome

        ViewUtils.setOnClick(onHomeClick, ivHome)
        val onItemSelected = LearnNewWordClickHandler(this, 2)
        newWordAdapter = NewWordTopicAdapter(
            context = this,
            listener = onItemSelected
        )
        binding.apply {
            rvWords.adapter = newWordAdapter
            // Two spans per row. The lookup decides, per item, how many of those two spans the
            // item fills.
            val layoutManager = GridLayoutManager(this@LearnNewWordActivity, 2).apply {
                spanSizeLookup = GridSpanSizeLookup(0)
            }


            rvWords.layoutManager = layoutManager

        }
    }
}
