/*
 * Hands AbstractRandomSource a Random by casting whatever its ObjectPool returns from get.
 */
package app.random

import util.ObjectPool
import java.util.Random

class PooledRandomSource: AbstractRandomSource() {
    val randomPool = ObjectPool(5)
    override fun getRandom(): Random {
        return randomPool.get() as Random
    }
}
