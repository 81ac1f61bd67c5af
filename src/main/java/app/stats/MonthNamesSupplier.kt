/*
 * Returns one of three values picked by the kind code, and each companion instance fixes one kind:
 * kind 0 gives month names, 1 the stats view-model factory, and any other kind the phrasebook
 * pairs.
 */
package app.stats

import app.model.Phrasebook
import java.text.DateFormatSymbols
import java.util.Locale
import kotlin.jvm.internal.Lambda

class MonthNamesSupplier(arity: Int, private val kind: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any = when (kind) {
        0 -> {
            // The months array ends with an empty thirteenth entry for twelve-month calendars, so
            // the filter leaves the default locale's twelve names.
            DateFormatSymbols(Locale.getDefault())
                .months
                .filter { it.isNotEmpty() }
        }
        1 -> StatsViewModel.VIEW_MODEL_FACTORY
        else -> Phrasebook.ALL_PAIRS
    }

    companion object {
        @JvmField
        val MONTH_NAMES = MonthNamesSupplier(0, 0)
        @JvmField
        val CONFIG = MonthNamesSupplier(0, 1)
        @JvmField
        val COLLECTIONS = MonthNamesSupplier(0, 2)
    }
}
