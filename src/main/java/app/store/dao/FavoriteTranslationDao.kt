/*
 * The favorites contract keyed by word: the one-shot get returns null when no row matches, while
 * observe and getAll keep emitting as the table changes.
 */
package app.store.dao

import app.translation.entity.FavoriteTranslationEntity
import kotlinx.coroutines.flow.Flow

/**
 * The favorites DAO as callers see it; FavoriteTranslationDaoImpl implements it.
 */
interface FavoriteTranslationDao {
    suspend fun insert(entity: FavoriteTranslationEntity)

    suspend fun delete(entity: FavoriteTranslationEntity)

    suspend fun get(word: String): FavoriteTranslationEntity?

    fun observe(word: String): Flow<FavoriteTranslationEntity?>

    fun getAll(): Flow<List<FavoriteTranslationEntity>>

    suspend fun deleteAll()
}
