/*
 * Word-list topics, each pairing a title string with a grid icon; BASE_TOPICS is a fixed subset of
 * four that leaves out JOBS.
 */
package app.learning

import com.seltavia.aitranslator.R

/** New-word topics of the grid; each name is a topic key of res/raw/idioms.json. */
enum class CustomTopic(val title: Int, val icon: Int) {
    ANIMALS(R.string.topic_animals, R.drawable.ic_topic_animals),
    COLORS(R.string.topic_colors, R.drawable.ic_topic_colors),
    FAMILY(R.string.topic_family, R.drawable.ic_topic_family),
    NUMBERS(R.string.topic_numbers, R.drawable.ic_topic_numbers),
    JOBS(R.string.topic_jobs, R.drawable.ic_topic_jobs);

    companion object {
        /**
         * Java reads this as a static field, not through a getter.
         */
        @JvmField
        val BASE_TOPICS: List<CustomTopic> = listOf(ANIMALS, COLORS, FAMILY, NUMBERS)
    }
}
