/*
 * Returns FavoritesViewModel.favoritesModule on every invocation.
 */
package app.favorites

import app.functions.NoArgFunction
import kotlin.jvm.internal.Lambda

internal object StateFactory : Lambda<Any?>(0), NoArgFunction {
    override fun invoke(): Any {
        return FavoritesViewModel.favoritesModule
    }
}
