/*
 * Computes a lazy value for the quiz state, chosen by index: the sentence count, the collection
 * lookup, or the distinct target words.
 */
package app.quiz

import app.model.ExerciseCollection
import app.model.Phrasebook

class ExerciseDataProvider(
    private val state: QuizViewModel,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> return (state.collectionLazy.value as ExerciseCollection).sourceSentences.size
            1 -> return Phrasebook.ALL_PAIRS[state.collectionId] as ExerciseCollection
            else -> {
                val sentences = (state.collectionLazy.value as ExerciseCollection).targetSentences
                val list = ArrayList<String>()
                for (sentence in sentences) {
                    list.addAll(sentence.split(" "))
                }
                // distinct keeps first occurrences in order, so "a b" and "b c" give [a, b, c].
                return list.distinct()
            }
        }
    }
}
