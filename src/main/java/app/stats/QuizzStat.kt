/*
 * Pairs a source and target language with a count and an optional color.
 */
package app.stats

data class QuizzStat(
    val sourceLanguage: String,
    val targetLanguage: String,
    val count: Int,
    val color: Int?
)
