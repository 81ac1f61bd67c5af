/*
 * Handles four kinds of callback from the stats screen, chosen by the kind code. Kind 0 calls
 * startActivityWithAd with an interstitial requested when a view is clicked. Kind 1 draws the
 * per-day line chart from LearningStat rows. Kind 2 fills the pie chart and the adapter list from
 * QuizzStat rows. Any other kind writes the month at an Int index into the month field. Every kind
 * works on the activity's binding and view model, and each cast of p1 assumes the caller passes
 * the matching type for that kind.
 */
package app.stats

import app.ads.startActivityWithAd
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.ui.features.stats.StatsActivity
import android.graphics.Color
import android.graphics.DashPathEffect
import android.view.View
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

/**
 * If p1 has the wrong type for the kind, the cast in that branch throws ClassCastException.
 */
class StatsChartLambda(private val activity: StatsActivity, private val kind: Int) : Function1<Any?,Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
            // The cast only checks that the argument is a View; the view itself is not used.
            p1 as View
            activity.startActivityWithAd(showInterstitial = true)
            }
            1 -> {
            (p1 as List<LearningStat>).let { stats ->
                activity.binding.groupNoDataLineChart.visibility = if (stats.isEmpty()) View.VISIBLE else View.GONE
                activity.binding.lineChart.visibility = if (stats.isEmpty()) View.INVISIBLE else View.VISIBLE


                // dates and counts are parallel lists: index i of each comes from stats[i], and i
                // becomes that entry's x value below.
                val dates = stats.map { it.date }
                val counts = stats.map { it.count.toFloat() }


                // Drops any earlier data before the axes are set up for this list.
                activity.binding.lineChart.data = null
                activity.binding.lineChart.setPinchZoom(true)
                activity.binding.lineChart.setTouchEnabled(true)


                val xAxis = activity.binding.lineChart.xAxis
                xAxis.apply {
                    setPosition(XAxis.XAxisPosition.BOTTOM)
                    setAxisMaximum(5f)
                    // resetAxisMaximum clears the custom maximum just set, so the x axis takes its
                    // range from the data.
                    resetAxisMaximum()
                    // Up to six labels, not forced; granularity 1 keeps labels on whole x values,
                    // so each lines up with one index into dates.
                    setLabelCount(6, false)
                    setGranularity(1f)
                    setGranularityEnabled(true)
                    setLabelRotationAngle(290f)
                    // The formatter receives the same dates list whose indices are the x values of
                    // the entries.
                    valueFormatter = DateAxisFormatter()
                        .apply { labels = dates }
                    setDrawGridLines(true)
                }

                // The same two limit lines are shared by the x axis and the left axis
                val limitLineGrey = LimitLine(
                    12321f, "Jane Doe"
                ).apply {
                    setLineColor(Color.GRAY)
                    setLineWidth(4f)
                    enableDashedLine(10f, 10f, 0f)
                    setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM)
                    setTextSize(10f)
                }
                val limitLineWhite = LimitLine(
                    35f,
                    ""
                ).apply {
                    setLineWidth(4f)
                    setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM)
                    setTextSize(10f)
                    setLineColor(Color.parseColor("#FFFFFF"))
                }
                // addLimitLine appends to the axis's list, so clearing it first stops repeated
                // calls from piling up copies of the same lines.
                xAxis.removeAllLimitLines()
                xAxis.addLimitLine(limitLineGrey)
                xAxis.addLimitLine(limitLineWhite)


                activity.binding.lineChart.axisLeft.apply {
                    removeAllLimitLines()
                    addLimitLine(limitLineGrey)
                    addLimitLine(limitLineWhite)

                    // Same pattern as the x axis: the maximum from the largest count is reset at
                    // once, so the left axis scales itself; maxOrNull gives null on an empty list,
                    // which falls back to 0.
                    setAxisMaximum(counts.maxOrNull() ?: 0f)
                    resetAxisMaximum()
                    setDrawZeroLine(false)
                    setDrawGridLines(false)
                    setGranularity(1f)
                    setGranularityEnabled(true)
                    valueFormatter = StatsValueFormatter(0)
                }
                activity.binding.lineChart.apply {
                    // With the description and right axis off, only the left axis shows values.
                    description.isEnabled = false
                    axisRight.isEnabled = false
                }


                // Example: counts [3, 5, 2] become entries (0, 3), (1, 5) and (2, 2).
                val listData = counts.mapIndexed { i, count -> Entry(i.toFloat(),  count) }


                // An empty list does not take this branch; it reaches the else branch, which
                // builds a data set with no entries.
                if (listData.size == 1) {
                    // Only one value: draw it at x = 2.5 with fixed axis ranges
                    val val1 = counts[0]
                    // x = 2.5 is the middle of the 0 to 5 range set on the x axis below, so the
                    // single point sits centred.
                    val dummyList = listOf(Entry(2.5f, val1))
                    val dataSet = LineDataSet(dummyList, "").apply {
                        setLabel(null)
                        setDrawCircles(true)
                        setLineWidth(1f)
                        setColor(Color.RED)
                        setCircleRadius(3f)
                        setValueTextSize(10f)
                        setFormLineWidth(5f)
                        setFormSize(5f)
                        setCircleColors(listOf(Color.RED))
                    }
                    activity.binding.lineChart.data = LineData(arrayListOf(dataSet))
                    activity.binding.lineChart.xAxis.apply {
                        // Here the reset comes before setAxisMaximum, so the 0 to 5 range holds,
                        // and setLabelCount(2, true) forces exactly two labels.
                        resetAxisMaximum()
                        setAxisMaximum(5f)
                        setLabelCount(2, true)
                        setGranularity(1f)
                        setGranularityEnabled(true)
                        // Keeps the first and last labels inside the chart edges instead of
                        // cutting them off.
                        setAvoidFirstLastClipping(true)
                    }

                    activity.binding.lineChart.axisLeft.apply {
                        resetAxisMaximum()
                        // The maximum is twice the single count, e.g. a count of 4 gives a maximum
                        // of 8.
                        setAxisMaximum((counts.maxOrNull() ?: 0f) * 2)
                        setDrawZeroLine(false)
                    }

                    // Thin grey guide lines on the x axis and the left axis
                    val leftAxis = activity.binding.lineChart.axisLeft
                    val bottomAxis = activity.binding.lineChart.xAxis

                    val verticalLine = LimitLine(2.5f, "").apply {
                        setLineColor(Color.GRAY)
                        setLineWidth(0.5f)
                        setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM)
                        setTextSize(10f)
                    }

                    // setAxisMaximum stores the value directly, so axisMaximum reads back the
                    // doubled count here; with a count of 4 this line sits at 9.
                    val horizontalLine = LimitLine(leftAxis.axisMaximum + 1, "").apply {
                        setLineColor(Color.GRAY)
                        setLineWidth(0.5f)
                        setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM)
                        setTextSize(10f)
                    }

                    // These guide lines are added on top of the two shared lines left on the axes
                    // from above.
                    bottomAxis.addLimitLine(verticalLine)
                    leftAxis.addLimitLine(horizontalLine)
                } else {
                    val data = activity.binding.lineChart.data
                    // When a chart already holds at least one data set, its first set is updated
                    // in place, and the early return skips the refresh at the end because it is
                    // done here.
                    if (data != null && data.dataSets.orEmpty().isNotEmpty()) {
                        val set = activity.binding.lineChart.data.getDataSetByIndex(0) as LineDataSet
                        set.setEntries(listData)
                        set.notifyDataSetChanged()
                        activity.binding.lineChart.data.notifyDataChanged()
                        activity.binding.lineChart.notifyDataSetChanged()
                        activity.binding.lineChart.invalidate()
                        return@let
                    }
                    // A fresh data set with the same style as the single-point case.
                    val dataSet = LineDataSet(listData, "").apply {
                        setLabel(null)
                        setDrawCircles(true)
                        setLineWidth(1f)
                        setColor(Color.RED)
                        setCircleRadius(3f)
                        setValueTextSize(10f)
                        setFormLineWidth(5f)
                        setFormSize(5f)
                        setCircleColors(listOf(Color.RED))
                    }
                    activity.binding.lineChart.data = LineData(arrayListOf(dataSet))
                }
                // The new-data paths end here: the data recomputes its bounds, the chart
                // recomputes its axes and invalidate redraws.
                activity.binding.lineChart.data.notifyDataChanged()
                activity.binding.lineChart.notifyDataSetChanged()
                activity.binding.lineChart.invalidate()

            }
            }
            2 -> {
            (p1 as List<QuizzStat>).let { stats ->
                activity.binding.groupNoData.visibility = if (stats.isEmpty()) View.VISIBLE else View.GONE
                activity.binding.pieChart.visibility = if (stats.isNotEmpty()) View.VISIBLE else View.GONE
                // Kind 1 also sets this group's visibility, so whichever callback runs last
                // decides it; here it shows only when quiz stats exist but the selected month has
                // none.
                activity.binding.groupNoDataLineChart.visibility = if (stats.isNotEmpty() && activity.viewModel.monthStatsFlow.value.isEmpty()) View.VISIBLE else View.GONE
                activity.binding.tipSelectMonth.visibility = if (stats.isNotEmpty()) View.VISIBLE else View.GONE
                activity.binding.tvSentencesDone.visibility = if (stats.isNotEmpty()) View.VISIBLE else View.GONE
                if (activity.viewModel.monthStatsFlow.value.isEmpty()) {
                    activity.binding.groupNoDataLineChart.visibility = if (stats.isEmpty()) View.GONE else View.VISIBLE
                }
                if (stats.isNotEmpty()) {
                    // Each stat becomes one slice sized by its count; its label is the pair joined
                    // by " - " and uppercased, e.g. source "a" and target "b" give "A - B".
                    val entries = stats.mapIndexed { _, stat ->
                        val value = stat.count.toFloat()
                        val label = "${stat.sourceLanguage} - ${stat.targetLanguage}".uppercase()
                        PieEntry(value).apply {
                            this.label = label
                        }
                    }

                    // The label counts distinct source and target pairs, not rows: stats for (a,
                    // b), (a, b) and (a, c) give 2, since rows come per collection and two
                    // collections can share a pair.
                    val pieDataSet = PieDataSet(entries, activity.getString(R.string.phrasebooks, stats.distinctBy { it.sourceLanguage to it.targetLanguage }.size)).apply {
                        setSelectionShift(18f)
                        setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE)
                        setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE)
                        setValueLineColor(Color.BLACK)
                        setValueLineWidth(1f)
                        setValueLinePart1OffsetPercentage(75f)
                        setValueLinePart1Length(0.3f)
                        setValueLinePart2Length(0.4f)
                        setValueLineVariableLength(true)
                    }
                    // clone and toMutableList give the data set its own list, so it shares nothing
                    // with the array held by sliceColors. The data set picks slice colours by
                    // index modulo the list's size, and the adapter rows below use the same
                    // modulo: with 5 colours, the sixth slice and the sixth row both take the
                    // first colour.
                    val listColor = activity.sliceColors.value.clone().toMutableList()
                    pieDataSet.setColors(listColor)

                    val pieData = PieData().apply {
                        setDataSet(pieDataSet)
                        notifyDataChanged()
                        // Each set's value text colours are replaced by white alone.
                        setValueTextColor(Color.WHITE)
                    }
                    // Text size and formatter go on the data after its set is added, so they reach
                    // that set.
                    pieData.setValueTextSize(12f)
                    // Kind 1 of the same formatter class whose kind 0 formats the line chart's
                    // left axis.
                    val myFormatter = StatsValueFormatter(1)
                    pieData.setValueFormatter(myFormatter)

                    // Each adapter row gets the colour of its pie slice
                    activity.statsAdapter.quizzStats = stats.mapIndexed { index, stat ->
                        QuizzStat(
                            stat.sourceLanguage,
                            stat.targetLanguage,
                            stat.count,
                            activity.sliceColors.value[index % activity.sliceColors.value.size]
                        )
                    }
                    // quizzStats is replaced as a whole, so the whole list is refreshed.
                    activity.statsAdapter.notifyDataSetChanged()

                    activity.binding.pieChart.apply {
                        description.isEnabled = false
                        setEntryLabelColor(Color.WHITE)
                        // The centre text is the phrasebook count label built for the data set
                        // above.
                        centerText = pieDataSet.label
                        legend.isEnabled = false
                        setCenterTextSize(16f)
                        // Assigning data, then notifying and invalidating, makes the pie recompute
                        // its slices and redraw.
                        data = pieData
                        pieData.notifyDataChanged()
                        notifyDataSetChanged()
                        invalidate()
                    }
                }

            }
            }
            else -> {
                (p1 as Int).let { position ->
                    activity.binding.tipSelectMonth.editText?.setText(activity.months[position])
                    // p1 is an Int index into activity.months.value; that entry is written into
                    // the month field before the dropdown is set up again.
                    activity.setupMonthDropdown()
                }
            }
        }
    }
}
