/*
 * Builds a fresh object on each invoke: variant 0 returns a new NetworkClient, and any other
 * variant returns CoroutineLaunchers.createScope(). The two companion instances cover both cases.
 */
package app.core.tasks

import app.network.NetworkClient
import coroutines.CoroutineLaunchers
import kotlin.jvm.internal.Lambda

class ConfigFactory(arity: Int, @JvmField val variant: Int) : Lambda<Any>(arity),
    () -> Any {
    override fun invoke(): Any = when (variant) {
        0 -> NetworkClient()
        else -> CoroutineLaunchers.createScope()
    }

    companion object {
        @JvmField
        val clientFactory = ConfigFactory(0, 0)
        @JvmField
        val scopeFactory = ConfigFactory(0, 1)
    }
}
