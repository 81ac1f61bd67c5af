package app.stats

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

/**
 * Mode 0 labels axis values as "n.0"; mode 1 formats values as whole numbers.
 */
class IntegerAxisFormatter : ValueFormatter {
    val mode: Int

    /**
     * @param mode selects the labelling style
     */
    constructor(mode: Int) {
        this.mode = mode
    }


    override fun getFormattedValue(value: Float): String {
        return when (mode) {
            // toInt truncates toward zero, so 2.9 shows "2" and -2.9 shows "-2".
            1 -> value.toInt().toString()
            else -> super.getFormattedValue(value)
        }
    }

    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        return when (mode) {
            0 -> {
                // The fraction is dropped and ".0" is appended, so 3.7 becomes "3.0".
                val intNumber = value.toInt()
                return "$intNumber.0"
            }
            else -> super.getAxisLabel(value, axis)
        }
    }
}
