/*
 * Holds an exercise collection's language pair with its source and target sentence lists.
 */
package app.model

data class ExerciseCollection(
    val id: Int,
    val sourceLanguage: String,
    val targetLanguage: String,
    val sourceSentences: List<String>,
    val targetSentences: List<String>,
)
