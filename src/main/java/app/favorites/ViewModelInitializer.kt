/*
 * Builds a FavoritesViewModel from CreationExtras, backing its FavoriteStore with the database's
 * favoriteTranslationDao. A resolver of any other type fails the cast.
 */
package app.favorites

import functions.SingleArgFunction
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.AppExtras
import kotlin.jvm.internal.Lambda

internal object ViewModelInitializer : Lambda<Any>(1), SingleArgFunction {
    override fun invoke(resolver: Any): Any {
        val scope = resolver as CreationExtras
        return FavoritesViewModel(FavoriteStore(AppExtras.database(scope).favoriteTranslationDao()))
    }
}
