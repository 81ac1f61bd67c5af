/*
 * Shows quiz statistics as a three-column grid, a line chart and a month dropdown. onCreate sets
 * up insets, the back button and the grid. It then keeps the parent from taking chart drags, fills
 * the dropdown and starts two collectors. quizStats and monthStatsFlow each feed a
 * StatsChartLambda built with the activity. Dropdown positions and the months list share the
 * indices 0 to 11 with the view model's month state.
 */
package com.seltavia.aitranslator.ui.features.stats

import app.ui.BaseActivity
import app.common.ViewBindingProperty
import app.stats.StatsChartLambda
import extensions.click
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
import util.FlowUtils

class StatsActivity : BaseActivity() {
    val binding by ViewBindingProperty(this, ActivityStatsBinding::inflate)
    val viewModel: StatsViewModel by viewModels { StatsViewModel.VIEW_MODEL_FACTORY }
    /**
     * Index i holds month i, with January at 0. Any monthIndex value outside 0..11 makes
     * months[...] throw.
     */
    val months: List<String> by lazy {
        listOf(
            "January", "February", "March", "April",
            "May", "June", "July", "August",
            "September", "October", "November", "December"
        )
    }
    lateinit var statsAdapter: QuizzStatAdapter
    /** The colours of the pie slices, one per language pair in turn. */
    val sliceColors = lazy {
        // Written with = lazy rather than by lazy, so the field is a Lazy and readers get the
        // array through .value. Each literal is too big for an Int, so it is a Long. toInt keeps
        // the same 32 bits as an opaque ARGB colour. Nine colours are listed.
        intArrayOf(
            0xFF1E88E5.toInt(), 0xFFE53935.toInt(), 0xFF43A047.toInt(), 0xFFFB8C00.toInt(), 0xFF8E24AA.toInt(),
            0xFF00ACC1.toInt(), 0xFFFDD835.toInt(), 0xFF6D4C41.toInt(), 0xFF546E7A.toInt()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)

        // Only the top and bottom get padding from the system bars; left and right are left to the
        // layout.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
            insets
        }

        Glide.with(this).load(R.drawable.ic_light).into(binding.ivLight)
        Glide.with(this).load(R.drawable.ic_dark).into(binding.ivDark)

        binding.topbar.ivBack.click {
            finish()
        }
        initAdapter()
        // Keep the parent from stealing horizontal drags meant for the chart
        binding.lineChart.setOnTouchListener { _, _ ->
            binding.lineChart.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the event unconsumed, so the chart still handles it after the
            // parent is told not to intercept.
            false
        }
        binding.lineChart.legend.isEnabled = false

        setupMonthDropdown()
        setupObservers()
    }

    private fun initAdapter() {
        statsAdapter = QuizzStatAdapter().apply {
            // The list stays empty until the quiz stats emit.
            quizzStats = emptyList()
        }

        binding.rvPractice.adapter = statsAdapter
        // The grid has three columns.
        binding.rvPractice.layoutManager = GridLayoutManager(this, 3)
    }

    private fun setupObservers() {
        // The two collectors differ only in the number passed to StatsChartLambda along with the
        // activity.
        FlowUtils.collectWhileStarted(this, viewModel.quizStats, StatsChartLambda(this, 2))
        FlowUtils.collectWhileStarted(this, viewModel.monthStatsFlow, StatsChartLambda(this, 1))
    }

    fun setupMonthDropdown() {
        val autoCompleteTextView = binding.dropdownLanguage.editText as AutoCompleteTextView
        // Before any choice is made, the dropdown shows the month already held in monthIndex.
        autoCompleteTextView.setText(months[viewModel.monthIndex.value])
        val adapter = ArrayAdapter(this, R.layout.item_dropdown, months)
        autoCompleteTextView.setAdapter(adapter)
        // The adapter is built from the same months list, so position is the month index passed
        // to the view model.
        autoCompleteTextView.setOnItemClickListener { _, _, position, _ ->
            viewModel.selectedMonth.value = position
        }
    }

    companion object
}
