/*
 * Builds LearningWord pairs for a topic key from IdiomsLoader.idioms. A missing map, topic or
 * language, or an entry that is not a list, yields an empty list.
 */
package util

import app.learning.IdiomsLoader
import app.learning.LanguageTopic
import app.learning.LearningWord

/** Reads a topic of the idioms map: per language code a list of words, paired by index. */
object TopicExtensions {
    fun wordsFor(topic: LanguageTopic, source: String, target: String): List<LearningWord> =
        words(topic.name, source, target)

    fun words(key: String, source: String, target: String): List<LearningWord> {
        val byLanguage = IdiomsLoader.idioms?.get(key) ?: return emptyList()
        val sources = byLanguage[source] as? List<*> ?: return emptyList()
        val targets = byLanguage[target] as? List<*> ?: return emptyList()
        // zip pairs entries by index and stops at the shorter list: 3 source and 2 target entries
        // give 2 words, at positions 0 and 1.
        return sources.zip(targets).mapIndexed { position, (s, t) ->
            LearningWord(position, s.toString(), t.toString(), source, target)
        }
    }
}
