/*
 * Immutable snapshot of one exercise screen: position, progress, sentence texts, word lists and
 * the correct and incorrect tallies.
 */
package app.quiz

import app.model.WordItem

data class ExerciseState(
    val currentPosition: Int,
    val collectionSize: Int,
    val sourceSentences: String,
    val targetSentences: String,
    val originalWords: List<String>,
    val shuffledSentences: ShuffledSentence,
    val correctSelectedWords: List<WordItem>,
    val incorrectCount: Int,
    val correctCount: Int
)
