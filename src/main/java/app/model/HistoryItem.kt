/*
 * One saved translation with its texts, both languages and a numeric id.
 */
package app.model

data class HistoryItem(
    val id: Long,
    val sourceText: String,
    val targetText: String,
    val sourceLanguage: String,
    val targetLanguage: String,
)
