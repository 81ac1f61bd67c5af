/*
 * Immutable record of one favorite word; equality compares only the word text.
 */
package app.translation.entity

data class FavoriteTranslationEntity(
    val word: String
)
