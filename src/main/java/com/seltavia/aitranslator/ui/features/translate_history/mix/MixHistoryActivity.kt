/*
 * Hosts a tabbed pager of history. The tab at position 0 is text and the one at position 1 is
 * conversations, each drawn as a HistoryTabView with its own icon and title. onCreate sets up the
 * pager adapter, the tab mediator and a page-change callback, and the top bar's home button
 * finishes the activity. Insets pad all four sides of the root. Each emission of the view model's
 * stateFlow makes the top bar title visible.
 */
package com.seltavia.aitranslator.ui.features.translate_history.mix

import app.ui.BaseActivity
import app.ui.pager.PageChangeDispatcher
import app.ui.pager2.SectionsPagerAdapter
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.seltavia.aitranslator.R
import history.ConversationHistoryViewModel
import databinding.ActivityMixHistoryBinding
import history.ActivityMixHistoryBindingInflater
import util.FlowUtils

class MixHistoryActivity : BaseActivity() {
    private val binding: ActivityMixHistoryBinding by lazy { ActivityMixHistoryBindingInflater(layoutInflater) }
    internal val viewModel: ConversationHistoryViewModel by viewModels { ConversationHistoryViewModel.Factory }
    private lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val sys = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Unlike top-and-bottom padding, this pads left and right by the system bars too.
            v.setPadding(sys.left, sys.top, sys.right, sys.bottom)
            insets
        }

        binding.viewPager.adapter = SectionsPagerAdapter(this, 1)
        // A position other than 0 or 1 still gets a HistoryTabView, but no icon or title is set on
        // it.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.customView = HistoryTabView(this).apply {
                when (position) {
                    0 -> {
                        ivTab.setImageResource(R.drawable.ic_text)
                        tvTitle.text = getString(R.string.text)
                    }

                    1 -> {
                        ivTab.setImageResource(R.drawable.ic_conversations)
                        tvTitle.text = getString(R.string.conversations)
                    }
                }
            }
        }.attach()

        // Turning back to the text tab leaves the conversations' selection mode.
        pageChangeCallback = PageChangeDispatcher(this, 2)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        binding.topbar.run {
            homeImageView.setOnClickListener {
                finish()
            }
            cancelSelection.setOnClickListener {

            }
            selectAllTextView.setOnClickListener {
            }
        }
        // The emitted state is never read. Each emission just sets tvName visible.
        FlowUtils.collectWhileStarted(this, viewModel.stateFlow) {
            it.let {
                binding.topbar.tvName.isVisible = true
            }
        }
    }
}
