/*
 * Saves each word pair's translation concurrently in the given scope, then suspends until all of
 * them finish.
 */
package app.quiz

import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun loadAll(scope: CoroutineScope, items: List<Pair<*, *>>, state: QuizViewModel) {
    val list = ArrayList<kotlinx.coroutines.Deferred<Unit>>(items.size)
    for (wordPair in items) {
        list.add(scope.async { saveTranslation(state, wordPair) })
    }
    // awaitAll fails as soon as any save fails.
    list.awaitAll()
}
