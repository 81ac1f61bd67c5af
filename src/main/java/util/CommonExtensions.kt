/*
 * Forwarders: wordsFor looks up a custom topic's words by its enum name through
 * TopicExtensions.words, and collectOnLifecycle defers to FlowUtils.collectWhileStarted.
 */
package util

import androidx.lifecycle.LifecycleOwner
import app.learning.CustomTopic
import app.learning.LearningWord
import kotlinx.coroutines.flow.Flow

object CommonExtensions {
    fun wordsFor(topic: CustomTopic, source: String, target: String): List<LearningWord> =
        TopicExtensions.words(topic.name, source, target)

    /** Collects [flow] while [owner] is at least started. */
    fun <T> collectOnLifecycle(owner: LifecycleOwner, flow: Flow<T>, block: (T) -> Any?) = FlowUtils.collectWhileStarted(owner, flow, block)
}
