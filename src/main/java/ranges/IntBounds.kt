/*
 * A positive step is empty when first > last; a zero or negative step is empty when first < last.
 */
package ranges

/** A closed Int range with a step, as the random draw takes it. */
class IntBounds(val first: Int, val last: Int, val step: Int) {
    fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    override fun toString() = if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"
}
