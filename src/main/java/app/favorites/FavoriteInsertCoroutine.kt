/*
 * Wraps a single insert call so the view model can launch it, and reaches the DAO through the
 * owner's database field.
 */
package app.favorites

import app.translation.entity.FavoriteTranslationEntity

/**
 * Stores [text] as a favorite translation through the owner's repository.
 */
internal class FavoriteInsertCoroutine(
    private val owner: FavoritesViewModel,
    private val text: String,
) {
    /**
     * Suspends until the insert finishes; each call inserts a new FavoriteTranslationEntity for
     * the same text.
     */
    suspend fun insert() {
        owner.database.cache.insert(FavoriteTranslationEntity(text))
    }
}
