/*
 * Suspends while IdiomsLoader loads on the IO dispatcher, keeping the load off the main thread;
 * the caller resumes afterwards on its own dispatcher.
 */
package learn

import app.learning.IdiomsLoader
import com.seltavia.aitranslator.ui.features.learn.expressions.LanguageExpressionsActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Makes sure the idioms are read before the topics' words are asked for. */
class ExpressionsLoader(private val activity: LanguageExpressionsActivity, private val unused: Any?) {
    suspend fun invoke() = withContext(Dispatchers.IO) { IdiomsLoader(activity.applicationContext).load() }
}
