/*
 * Exposes DESTROY_DELAY_MS read-only, fetching CacheHolder's value afresh on every access.
 */
package app.config

object CacheConfig {
    val DESTROY_DELAY_MS: Long
        get() = CacheHolder.DESTROY_DELAY_MS
}
