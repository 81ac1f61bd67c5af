/*
 * A word with its AnswerState, Idle by default, changed only through copies.
 */
package app.model

data class WordItem(
    val word: String,
    val status: AnswerState,
) {
    constructor(word: String) : this(word, AnswerState.Idle)

    fun withStatus(status: AnswerState): WordItem {
        return WordItem(word, status)
    }
}
