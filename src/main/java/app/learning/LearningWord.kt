/*
 * Immutable record of one word pair, its position and both language codes.
 */
package app.learning

data class LearningWord(
    val position: Int,
    val source: String,
    val target: String,
    val sourceLanguage: String,
    val targetLanguage: String
)
