/*
 * Builds a new empty ArrayList on each call. Every kind, whether 0 through 5 or any other value,
 * gives the same result, so the six shared instances in the companion differ only in their stored
 * kind.
 */
package app.billing

class ListFactory(private val kind: Int) : () -> ArrayList<Any?> {
    override fun invoke(): ArrayList<Any?> {
        return when (kind) {
            0 -> ArrayList<Any?>()
            1 -> ArrayList<Any?>()
            2 -> ArrayList<Any?>()
            3 -> ArrayList<Any?>()
            4 -> ArrayList<Any?>()
            else -> ArrayList<Any?>()
        }
    }

    companion object {
        val FACTORY_ZERO = ListFactory(0)
        val FACTORY_ONE = ListFactory(1)
        val FACTORY_TWO = ListFactory(2)
        val FACTORY_THREE = ListFactory(3)
        val FACTORY_FOUR = ListFactory(4)
        val FACTORY_FIVE = ListFactory(5)
    }
}
