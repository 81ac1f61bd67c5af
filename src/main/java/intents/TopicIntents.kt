/*
 * Reads the serializable topic extras through the class-typed getSerializableExtra overload, which
 * exists only from API 33; each topic type uses its own extra key.
 */
package intents

import android.content.Intent
import app.learning.CustomTopic
import app.learning.LanguageTopic

/** The topics sent to the word screens, read the API 33 way (callers check the version). */
object TopicIntents {
    fun getTopic(intent: Intent): LanguageTopic? = intent.getSerializableExtra("topic", LanguageTopic::class.java)

    fun getCustomTopic(intent: Intent): CustomTopic? = intent.getSerializableExtra("EXTRA_TOPIC", CustomTopic::class.java)
}
