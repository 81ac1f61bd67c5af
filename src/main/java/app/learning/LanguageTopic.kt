/*
 * Expression topics, each with a title string; DEFAULT is every entry in declaration order.
 */
package app.learning

import com.seltavia.aitranslator.R
import kotlin.enums.EnumEntries

/** Expression topics; each name is a topic key of res/raw/idioms.json. */
enum class LanguageTopic(val title: Int) {
    GREETINGS(R.string.topic_greetings),
    TRAVEL(R.string.topic_travel),
    FOOD(R.string.topic_food),
    SHOPPING(R.string.topic_shopping);

    companion object {
        /**
         * Exposed to Java as a static field; the entries list is read-only.
         */
        @JvmField
        val DEFAULT: EnumEntries<LanguageTopic> = entries
    }
}
