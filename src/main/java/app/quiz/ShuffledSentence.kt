package app.quiz

import app.model.WordItem

/**
 * Shuffled words of a sentence together with the positions of the words that belong to the sentence.
 */
data class ShuffledSentence(val shuffledSentence: List<WordItem>, val correctIndexes: List<Int>)
