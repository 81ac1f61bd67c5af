/*
 * Collects the page index flow, passing each value to StateEmitter.
 */
package app.quiz

suspend fun collectState(state: QuizViewModel) {
    state.pageIndex.collect(StateEmitter(state, 1))
}
