/*
 * Formats chart axis labels in one of two modes fixed by the constructor. Mode 0 turns an axis
 * value into an index into a list of yyyy-MM-dd strings and returns that date. Mode 1 formats
 * values with a grouped DecimalFormat. Both modes keep their state in the one data field, so its
 * content must match the mode, and other cases fall back to the ValueFormatter defaults.
 */
package app.stats

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Mode 0 labels axis positions with the dates held in [data];
 * mode 1 formats values with a fixed number of decimals.
 */
class AxisValueFormatter : ValueFormatter {
    val mode: Int
    /**
     * Holds the date list in mode 0 and the DecimalFormat in mode 1; in mode 0, labels must be set
     * before any axis label is requested.
     */
    var data: Any? = null

    /** The dates of mode 0, "yyyy-MM-dd", by x index. */
    var labels: List<String>
        get() = data as List<String>
        set(value) { data = value }

    /**
     * default constructor
     */
    constructor() {
        mode = 0
    }

    /**
     * @param decimals the number of decimals to use
     */
    constructor(decimals: Int) {
        mode = 1
        configureDecimals(decimals)
    }

    override fun getFormattedValue(value: Float): String {
        return when (mode) {
            1 -> (data as DecimalFormat).format(value.toDouble())
            else -> super.getFormattedValue(value)
        }
    }

    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        return when (mode) {
            0 -> {
                val dateList = data as List<String>
                var dateToReturn = ""
                var position: Int

                try {
                    position = Math.round(value)
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                    // Values strictly between 1 and 2 become index 0, and so on up to values above
                    // 4 through 5 inclusive becoming 3; any other value keeps its rounded index,
                    // so 1.5 gives 0 but 2.0 gives 2.
                    position =
                        if (value > 1f && value < 2f) {
                            0
                        } else if (value > 2f && value < 3f) {
                            1
                        } else if (value > 3f && value < 4f) {
                            2
                        } else if (value > 4f && value <= 5f) {
                            3
                        } else {
                            position
                        }

                    // An index past the end of the list yields an empty label; a negative index
                    // throws at the lookup, and the catch below also returns an empty label.
                    if (position >= dateList.size) {
                        return dateToReturn
                    }
                    val tempMilli = dateList[position]

                    var myDate: Date?
                    var milis: Long = 0
                    try {
                        myDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(tempMilli)
                        if (myDate != null) {
                            milis = (myDate.time)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // If parsing failed, milis is still 0, so the label is formatted from Date(0).
                    dateToReturn = sdf.format(Date(milis))
                } catch (e: IndexOutOfBoundsException) {
                    return dateToReturn
                }
                dateToReturn
            }
            else -> super.getAxisLabel(value, axis)
        }
    }

    /**
     * Set up decimal values
     */
    fun configureDecimals(decimals: Int) {
        val b = StringBuffer()
        for (i in 0 until decimals) {
            if (i == 0) b.append(".")
            b.append("0")
        }
        // Two decimals give the pattern ###,###,###,##0.00, while zero decimals give a pattern
        // with no fraction part.
        data = DecimalFormat("###,###,###,##0$b")
    }
}
