/*
 * Two Random bases built on nextBits alone.
 */
package app.random

import kotlin.random.Random

/** A Random the app draws from; defaultRandom is the platform default. */
abstract class RandomSource : Random() {
    companion object {
        val defaultRandom: RandomSource = object : RandomSource() {
            override fun nextBits(bitCount: Int) = Random.Default.nextBits(bitCount)
        }
    }
}

/** A RandomSource backed by a java.util.Random that the subclass supplies. */
abstract class AbstractRandomSource : RandomSource() {
    abstract fun getRandom(): java.util.Random

    /**
     * Takes the top bitCount bits of one nextInt, e.g. 8 gives 0 to 255; the mask zeroes the
     * result for bitCount 0, where ushr(32) would shift by nothing.
     */
    override fun nextBits(bitCount: Int) = getRandom().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
