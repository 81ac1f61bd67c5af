/*
 * Gives the chart formatters stats-specific names and declares the holder for one row of
 * QuizzStatAdapter.
 */
package app.stats

/** The date labels of the line chart's x axis (AxisValueFormatter mode 0). */
typealias DateAxisFormatter = AxisValueFormatter

/** Whole-number labels: mode 0 for the axis, 1 for the values. */
typealias StatsValueFormatter = IntegerAxisFormatter

class QuizzStatViewHolder(val owner: QuizzStatAdapter, val binding: app.binding.StatPairBinding) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root)
