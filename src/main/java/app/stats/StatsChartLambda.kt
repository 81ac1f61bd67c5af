package app.stats

import app.ads.startActivityWithAd
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.ui.features.stats.StatsActivity
import android.graphics.Color
import android.graphics.DashPathEffect
import android.view.View

/**
 * One callback class for several chart events: kind picks the branch, and p1 is cast to the type
 * that branch expects, so a mismatched pairing throws ClassCastException.
 */
class StatsChartLambda(private val activity: StatsActivity, private val kind: Int) : Function1<Any?,Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0: p1 must be a View; it is only cast, then the activity is started with an
            // interstitial shown.
            0 -> {
            p1 as View
            activity.startActivityWithAd(showInterstitial = true)
            }
            // Kind 1: p1 is the per-day learning list. An empty list shows the no-data group and
            // makes the chart INVISIBLE rather than GONE, so it keeps its layout space.
            1 -> {
            (p1 as List<LearningStat>).let { stats ->
                activity.binding.groupNoDataLineChart.visibility = if (stats.isEmpty()) View.VISIBLE else View.GONE
                activity.binding.lineChart.visibility = if (stats.isEmpty()) View.INVISIBLE else View.VISIBLE


                // dates and counts are index-aligned: the point at x = i has value counts[i] and
                // is labelled with dates[i].
                val dates = stats.map { it.date }
                val counts = stats.map { it.count.toFloat() }


                activity.binding.lineChart.data = null
                activity.binding.lineChart.setPinchZoom(true)
                activity.binding.lineChart.setTouchEnabled(true)


                val xAxis = activity.binding.lineChart.xAxis
                xAxis.apply {
                    G = 2
                    g(5f)
                    h()
                    o = 6
                    r = false
                    p = 1f
                    q = true
                    F = 290f
                    f = DateAxisFormatter()
                        .apply { labels = dates }
                    x = true
                }

                // The same two limit lines are shared by the x axis and the left axis
                val limitLineGrey = j3.g_2(
                    "Jane Doe", 12321f
                ).apply {
                    h = Color.GRAY
                    b(4f)
                    k = DashPathEffect(floatArrayOf(10f, 10f), 0f)
                    l = 4
                    a()
                }
                val limitLineWhite = j3.g_2(
                    "",
                    35f
                ).apply {
                    b(4f)
                    l = 4
                    a()
                    h = Color.parseColor("#FFFFFF")
                }
                // Existing limit lines are cleared first so repeated emissions do not stack
                // duplicate lines.
                xAxis.w.clear()
                xAxis.b(limitLineGrey)
                xAxis.b(limitLineWhite)


                activity.binding.lineChart.axisLeft.apply {
                    // Same clear-then-add on the left axis, which shares the two limit line
                    // objects with the x axis.
                    w.clear()
                    b(limitLineGrey)
                    b(limitLineWhite)

                    // The upper end follows the largest count; an empty list gives 0.
                    g(counts.maxOrNull() ?: 0f)
                    h()
                    G = false
                    x = false
                    p = 1f
                    q = true
                    f = StatsValueFormatter(0)
                }
                activity.binding.lineChart.apply {
                    description.a = false
                    axisRight.a = false
                }


                // x is the list index, e.g. three days give points at x = 0, 1 and 2.
                val listData = counts.mapIndexed { i, count -> k3.d_2(i.toFloat(),  count) }


                if (listData.size == 1) {
                    // Only one value: draw it at x = 2.5 with fixed axis ranges
                    val val1 = counts[0]
                    val dummyList = listOf(k3.d_2(2.5f, val1))
                    val dataSet = k3.f_2(dummyList).apply {
                        c = null
                        E = true
                        x = r3.g_2.c(1f)
                        if (a == null) {
                            a = ArrayList()
                        }
                        a.clear()
                        a.add(Color.RED)
                        B = r3.g_2.c(3f)
                        m = r3.g_2.c(10f)
                        i = 5f
                        h = 5f
                        z = listOf(Color.RED)
                    }
                    activity.binding.lineChart.data = k3.e_2(arrayListOf(dataSet))
                    activity.binding.lineChart.xAxis.apply {
                        h()
                        g(5f)
                        o = 2
                        r = true
                        p = 1f
                        q = true
                        v = true
                    }

                    activity.binding.lineChart.axisLeft.apply {
                        h()
                        // The upper bound is twice the single count, e.g. a count of 4 gives 8, so
                        // the point sits at half height.
                        g((counts.maxOrNull() ?: 0f) * 2)
                        G = false
                    }

                    // Thin grey guide lines on the x axis and the left axis
                    val leftAxis = activity.binding.lineChart.axisLeft
                    val bottomAxis = activity.binding.lineChart.xAxis

                    val verticalLine = j3.g_2("", 2.5f).apply {
                        h = Color.GRAY
                        b(0.5f)
                        l = 4
                        a()
                    }

                    val horizontalLine = j3.g_2("", leftAxis.B + 1).apply {
                        h = Color.GRAY
                        b(0.5f)
                        l = 4
                        a()
                    }

                    bottomAxis.b(verticalLine)
                    leftAxis.b(horizontalLine)
                } else {
                    val data = activity.binding.lineChart.data
                    // When the chart still holds a data set, its entries are swapped in place and
                    // the chart refreshed; the early return skips building a new set.
                    if (data != null && data.i.orEmpty().isNotEmpty()) {
                        val set = activity.binding.lineChart.data.b(0) as k3.f_2
                        set.o = listData
                        set.a()
                        activity.binding.lineChart.data.a()
                        activity.binding.lineChart.f()
                        activity.binding.lineChart.invalidate()
                        return@let
                    }
                    val dataSet = k3.f_2(listData).apply {
                        c = null
                        E = true
                        x = r3.g_2.c(1f)
                        if (a == null) {
                            a = ArrayList()
                        }
                        a.clear()
                        a.add(Color.RED)
                        B = r3.g_2.c(3f)
                        m = r3.g_2.c(10f)
                        i = 5f
                        h = 5f
                        z = listOf(Color.RED)
                    }
                    activity.binding.lineChart.data = k3.e_2(arrayListOf(dataSet))
                }
                // Both branches end with the same refresh calls so the new data is drawn.
                activity.binding.lineChart.data.a()
                activity.binding.lineChart.f()
                activity.binding.lineChart.invalidate()

            }
            }
            // Kind 2: p1 is the quiz stats per language pair, feeding both the pie chart and the
            // adapter list.
            2 -> {
            (p1 as List<QuizzStat>).let { stats ->
                activity.binding.groupNoData.visibility = if (stats.isEmpty()) View.VISIBLE else View.GONE
                activity.binding.pieChart.visibility = if (stats.isNotEmpty()) View.VISIBLE else View.GONE
                // The line-chart no-data group shows only when there are quiz stats but no stats
                // for the selected month.
                activity.binding.groupNoDataLineChart.visibility = if (stats.isNotEmpty() && activity.viewModel.monthStatsFlow.value.isEmpty()) View.VISIBLE else View.GONE
                activity.binding.tipSelectMonth.visibility = if (stats.isNotEmpty()) View.VISIBLE else View.GONE
                activity.binding.tvSentencesDone.visibility = if (stats.isNotEmpty()) View.VISIBLE else View.GONE
                if (activity.viewModel.monthStatsFlow.value.isEmpty()) {
                    activity.binding.groupNoDataLineChart.visibility = if (stats.isEmpty()) View.GONE else View.VISIBLE
                }
                if (stats.isNotEmpty()) {
                    val entries = stats.mapIndexed { _, stat ->
                        val value = stat.count.toFloat()
                        val label = "${stat.sourceLanguage} - ${stat.targetLanguage}".uppercase()
                        // Every slice uses x = 0; its label is the pair in upper case, e.g. "EN -
                        // FR".
                        k3.i_2(0f, value).apply {
                            d = label
                        }
                    }

                    // The label's number counts distinct source and target pairs, so repeated
                    // pairs count once.
                    val pieDataSet = k3.h_2(entries, activity.getString(R.string.phrasebooks, stats.distinctBy { it.sourceLanguage to it.targetLanguage }.size)).apply {
                        t = 18f
                        u = 1
                        v = 1
                        w = Color.BLACK
                        x = 1f
                        y = 75f
                        z = 0.3f
                        A = 0.4f
                        B = true
                    }
                    val listColor = activity.chartTabs.value.clone().toMutableList()
                    pieDataSet.a = listColor

                    val pieData = k3.g_2().apply {
                        a = -Float.MAX_VALUE
                        b = Float.MAX_VALUE
                        c = -Float.MAX_VALUE
                        d = Float.MAX_VALUE
                        e = -Float.MAX_VALUE
                        f = Float.MAX_VALUE
                        g = -Float.MAX_VALUE
                        h = Float.MAX_VALUE
                        i = arrayListOf(pieDataSet)
                        a()
                        // Each set's b list is emptied and then holds only white.
                        for (set in i) {
                            (set as k3.c_2).b.clear()
                            set.b.add(Color.WHITE)
                        }
                    }
                    for (set in pieData.i) {
                        set as k3.c_2
                        set.m = r3.g_2.c(12f)
                    }
                    val myFormatter = StatsValueFormatter(1)
                    for (set in pieData.i) {
                        (set as k3.c_2).f = myFormatter
                    }

                    // Each adapter row gets the colour of its pie slice
                    activity.statsAdapter.quizzStats = stats.mapIndexed { index, stat ->
                        QuizzStat(
                            stat.sourceLanguage,
                            stat.targetLanguage,
                            stat.count,
                            activity.chartTabs.value[index % activity.chartTabs.value.size]
                        )
                    }
                    // The whole list is replaced, so the adapter is told that everything changed.
                    activity.statsAdapter.notifyDataSetChanged()

                    activity.binding.pieChart.apply {
                        description.a = false
                        setEntryLabelColor(Color.WHITE)
                        centerText = pieDataSet.c
                        legend.a = false
                        setCenterTextSize(16f)
                        data = pieData
                        pieData.a()
                        f()
                        invalidate()
                    }
                }

            }
            }
            else -> {
                (p1 as Int).let { position ->
                    activity.binding.tipSelectMonth.editText?.setText(activity.languages[position])
                    // p1 is an Int index into activity.languages.value; that entry is written into
                    // the month field before the dropdown is set up again.
                    activity.setupLanguageDropdown()
                }
            }
        }
    }
}
