package com.seltavia.aitranslator.ui.features.stats

import P6.BaseActivity
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.seltavia.aitranslator.R
import app.stats.QuizzStatAdapter
import app.stats.StatsViewModel
import app.binding.ActivityStatsBinding

class StatsActivity : BaseActivity() {
    private val binding by viewBinding(ActivityStatsBinding::inflate)
    private val viewModel: StatsViewModel by viewModels()
    /**
     * Month names in calendar order. Dropdown positions and monthIndex both index this list, so a
     * month index must stay within 0..11.
     */
    private val languages: List<String> by lazy {
        listOf(
            "January", "February", "March", "April",
            "May", "June", "July", "August",
            "September", "October", "November", "December"
        )
    }
    private lateinit var statsAdapter: QuizzStatAdapter
    private val chartTabs by lazy {
        listOf(
            listOf(
                StatTabItem("2025", languages[0]),
                StatTabItem("March", languages[1]),
                StatTabItem("April", languages[2]),
                StatTabItem("January", languages[3]),
                StatTabItem("February", languages[4]),
                StatTabItem("May", languages[5]),
                StatTabItem("June", languages[6]),
                StatTabItem("July", languages[7]),
                StatTabItem("Augutsds", languages[8]),
                StatTabItem("August", languages[9])
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)

        // Edge-to-edge draws under the system bars, so the root is padded top and bottom only. The
        // insets are returned unconsumed so children still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        Glide.with(this).load(R.drawable.ic_light).into(binding.ivLight)
        Glide.with(this).load(R.drawable.ic_dark).into(binding.ivDark)

        binding.topbar.ivBack.clicks {
            finish()
        }
        initAdapter()
        // Keep the parent from stealing horizontal drags meant for the chart
        binding.lineChart.setOnTouchListener { _, _ ->
            binding.lineChart.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the event unconsumed, so the chart's own gesture handling
            // still runs.
            false
        }
        binding.lineChart.legend.isEnabled = false

        setupLanguageDropdown()
        setupObservers()
    }

    private fun initAdapter() {
        statsAdapter = QuizzStatAdapter().apply {
            // The list stays empty until correctData emits.
            items = emptyList()
        }

        binding.rvPractice.adapter = statsAdapter
        // Three columns, so a list of 7 stats fills rows of 3, 3 and 1.
        binding.rvPractice.layoutManager = GridLayoutManager(this, 3)
    }

    private fun setupObservers() {
        with(viewModel) {
            com.facebook.appevents.m_2.l(this@StatsActivity, correctData) { book ->
                statsAdapter.submitList(book)
            }
            com.facebook.appevents.m_2.l(this@StatsActivity, wrongData) { data ->
                binding.lineChart.data = data
                // This forces a redraw so the new data appears at once.
                binding.lineChart.invalidate()
            }
            com.facebook.appevents.m_2.l(this@StatsActivity, monthIndex) { month ->
                (binding.dropdownLanguage.editText as AutoCompleteTextView).setText(languages[month], false)
            }
        }
    }

    private fun setupLanguageDropdown() {
        val autoCompleteTextView = binding.dropdownLanguage.editText as AutoCompleteTextView
        // monthIndex.value must already be a valid 0..11 index here, because this runs before any
        // observer emits.
        autoCompleteTextView.setText(languages[viewModel.monthIndex.value])
        val adapter = ArrayAdapter(this, R.layout.item_dropdown, languages)
        autoCompleteTextView.setAdapter(adapter)
        // The adapter is built from the same languages list, so position is the month index passed
        // to the view model.
        autoCompleteTextView.setOnItemClickListener { _, _, position, _ ->
            viewModel.updateUnknowChartData(position)
        }
    }

    companion object
}
