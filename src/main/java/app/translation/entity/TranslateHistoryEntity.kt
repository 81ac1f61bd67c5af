/*
 * Immutable record of one past translation: both texts, both languages and a timestamp.
 */
package app.translation.entity

data class TranslateHistoryEntity(
    val id: Long,
    val sourceText: String,
    val targetText: String,
    val sourceLanguage: String,
    val targetLanguage: String,
    val timestamp: Long
)
