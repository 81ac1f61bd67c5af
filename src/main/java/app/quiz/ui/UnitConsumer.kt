/*
 * Supplies two shared single-argument callbacks that return Unit. ITEM_CONSUMER accepts anything,
 * while INT_CONSUMER first casts its argument to Number and so fails on null or non-numbers.
 */
package app.quiz.ui

import kotlin.jvm.internal.Lambda

/**
 * No-op callbacks: both kinds ignore their argument and return Unit.
 */
class UnitConsumer(
    arity: Int,
    val kind: Int
) : Lambda<Any>(arity), (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        if (kind == 0) {
            return Unit
        }
        (arg as Number).toInt()
        return Unit
    }

    companion object {
        @JvmField
        val ITEM_CONSUMER: UnitConsumer = UnitConsumer(1, 0)

        @JvmField
        val INT_CONSUMER: UnitConsumer = UnitConsumer(1, 1)
    }
}
