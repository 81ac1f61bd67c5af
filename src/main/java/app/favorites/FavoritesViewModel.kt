/*
 * Exposes the favorite words from the DAO as a state flow and runs each add or delete in
 * viewModelScope, so that work is cancelled along with the view model. Each write returns its
 * launched Job. The list changes only through what getAll emits.
 */
package app.favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.store.dao.FavoriteTranslationDao
import app.translation.entity.FavoriteTranslationEntity
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** The favorites store as the view model reaches it. */
class FavoriteStore(val cache: FavoriteTranslationDao)

/** The favorite words: listed (null while loading), added, deleted one by one or all. */
class FavoritesViewModel(val database: FavoriteStore) : ViewModel() {
    /**
     * Collection starts when the view model is created, not when a screen subscribes, and each
     * entity is reduced to its word.
     */
    val favorites: StateFlow<List<String>?> =
        database.cache.getAll().map { list -> list.map { it.word } }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun add(text: String) = viewModelScope.launch { FavoriteInsertCoroutine(this@FavoritesViewModel, text).insert() }

    fun delete(word: String) = viewModelScope.launch { database.cache.delete(FavoriteTranslationEntity(word)) }

    fun deleteAll() = viewModelScope.launch { database.cache.deleteAll() }

    companion object {
        val Factory: ViewModelProvider.Factory = InitializerViewModelFactoryBuilder().apply {
            // ViewModelInitializer receives the CreationExtras, and its result is cast to
            // FavoritesViewModel.
            addInitializer(FavoritesViewModel::class) { ViewModelInitializer(this) as FavoritesViewModel }
        }.build()
        /**
         * Another name for the same factory.
         */
        val favoritesModule get() = Factory
    }
}
