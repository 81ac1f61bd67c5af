/*
 * Runs acquire and release under one shared lock object, so calls to the inherited pool logic
 * never interleave across threads.
 */
package app.pool.sync

import pool.ObjectPool

class SynchronizedPool(size: Int) : ObjectPool(size) {
    @JvmField
    val lock: Any = Any()

    override fun release(instance: Any): Boolean {
        return synchronized(lock) {
            super.release(instance)
        }
    }

    override fun acquire(): Any? {
        return synchronized(lock) {
            super.acquire()
        }
    }
}
