package app.quiz

import java.util.ArrayList

suspend fun loadAll(scope: CoroutineScopeRef, items: List<Pair<*, *>>, state: QuizViewModel) {
    val list = ArrayList<Any>(items.size)
    // Starts every save before awaiting any of them, so the saves run concurrently.
    for (wordPair in items) {
        list.add(CoroutineLaunchers.startTask(scope) { saveTranslation(state, wordPair) })
    }
    CoroutineLaunchers.awaitTasks(list)
}
