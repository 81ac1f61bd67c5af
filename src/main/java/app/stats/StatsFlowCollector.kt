/*
 * Turns a list of done SentenceItem into chart rows and emits them to the upstream collector, with
 * the kind code picking how. Kind 0 counts sentences per calendar day. Any other kind counts them
 * per collection and looks up each collection's language pair in the view model's collections.
 * Both group through a LinkedHashMap, so rows come out in the order in which each group's first
 * sentence appears in the input.
 */
package app.stats

import app.model.ExerciseCollection
import app.model.SentenceItem
import kotlinx.coroutines.flow.FlowCollector
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale

class StatsFlowCollector(
    private val upstream: FlowCollector<Any?>,
    private val viewModel: StatsViewModel,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val list = (value as List<SentenceItem>)
                // Keys are zero-padded year-month-day strings, so equal strings mean the same day.
                val dateFmt = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                // Sentences grouped by the day they were created on
                val byDay = LinkedHashMap<String, MutableList<SentenceItem>>()

                list.forEach { s ->
                    // createdAt is in milliseconds; cut it down to the start of its day
                    val calendar = Calendar.getInstance()
                    // The day boundary is taken in the default time zone.
                    calendar.timeInMillis = s.createdAt
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    val key = dateFmt.format(calendar.timeInMillis)

                    // getOrPut creates a day's list on first use; e.g. three sentences on one day
                    // and one on the next give two rows with counts 3 and 1.
                    byDay.getOrPut(key) { ArrayList() }.add(s)
                }
                val learn  = byDay.map { (dateKey, items) ->
                    LearningStat(dateKey, items.size)
                }
                upstream.emit(learn)
            }
            else -> {
                val list = (value as List<SentenceItem>)

                val grouped = LinkedHashMap<Int?, MutableList<SentenceItem>>()
                list.forEach { s ->
                    grouped.getOrPut(s.collectionId) { ArrayList() }.add(s)
                }

                // collectionId serves as an index into the collections list, so every id must be
                // non-null and within that list's bounds.
                val stats = grouped.map { (collectionId, items) ->
                    val source = ((viewModel.collections.value as List<*>)[collectionId!!] as ExerciseCollection).sourceLanguage
                    val target = ((viewModel.collections.value as List<*>)[collectionId] as ExerciseCollection).targetLanguage
                    // The colour is left null here; the chart callback fills it from the slice
                    // colours.
                    QuizzStat(source, target, items.size, null)
                }
                upstream.emit(stats)
            }
        }
    }
}
