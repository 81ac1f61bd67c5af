/*
 * Exposes the stats screen's data as flows built from one Room query for sentences of type "Done".
 * That query feeds two chains. monthStatsFlow keeps the selected month of the current year and
 * counts its sentences per day, switching to a new chain whenever selectedMonth changes. quizStats
 * counts sentences per collection. Both are shared as StateFlows in viewModelScope, start on first
 * collection and hold an empty list until then.
 */
package app.stats

import app.model.SentenceItem
import app.store.dao.SentenceDao
import app.store.dao.SentenceLoader
import app.store.mapper.toItem
import app.translation.entity.SentenceEntity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import java.util.Calendar

class StatsViewModel(
    val database: SentenceDao): ViewModel() {

    /**
     * Calendar months are 0-based, so the start value runs from 0 for January to 11 for December,
     * the same numbering that getByMonthAndLang compares.
     */
    val selectedMonth = MutableStateFlow(Calendar.getInstance().get(Calendar.MONTH))

    private val monthFlow = selectedMonth.asStateFlow()
    /**
     * A read-only view of selectedMonth.
     */
    val monthIndex get() = monthFlow

    val sentenceDone: Flow<List<SentenceItem>>

    /**
     * This block must stay above monthStatsFlow and quizStats: initializers run in declaration
     * order, and both of them read sentenceDone.
     */
    init {
        // Sentences of type "Done", re-emitted whenever SentenceEntity changes
        val dao = database
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM SentenceEntity WHERE type = ?", 1)
        statement.bindString(1, "Done")
        // Changes to these tables make Room run the query again and emit a new list.
        val tableNames = arrayOf("SentenceEntity")
        val query = SentenceLoader(dao, statement, 2)
        // false means the query is not run inside a transaction.
        val doneSentences = CoroutinesRoom.createFlow(dao.database, false, tableNames, query)
        @Suppress("UNCHECKED_CAST")
        sentenceDone = doneSentences.map { rows -> (rows as List<SentenceEntity>).map { it.toItem() } }
    }

    /**
     * flatMapLatest cancels the previous month's chain when selectedMonth emits, so only the
     * latest month's counts reach the StateFlow.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val monthStatsFlow: StateFlow<List<LearningStat>> = selectedMonth
        .flatMapLatest { month -> sentenceDone.getByMonthAndLang(month, 2) }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    /**
     * The phrasebook collections, resolved on first access through MonthNamesSupplier.COLLECTIONS.
     */
    val collections = lazy(MonthNamesSupplier.COLLECTIONS)

    /** Done sentences per language pair, for the pie and its list. */
    @Suppress("UNCHECKED_CAST")
    val quizStats: StateFlow<List<QuizzStat>> = sentenceDone
        .transform<List<SentenceItem>, Any?> { StatsFlowCollector(this, this@StatsViewModel, 1).emit(it) }
        .map { it as List<QuizzStat> }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /** Done sentences of [month] (this year), counted per day. */
    @Suppress("UNCHECKED_CAST")
    private fun Flow<List<SentenceItem>>.getByMonthAndLang(month: Int, kind: Int): Flow<List<LearningStat>> = map { items ->
        val now = Calendar.getInstance()
        // Months and years are read in the default time zone; e.g. month 2 keeps only this year's
        // March items and drops March of any other year.
        items.filter { item ->
            val day = Calendar.getInstance().apply { timeInMillis = item.createdAt }
            day.get(Calendar.MONTH) == month && day.get(Calendar.YEAR) == now.get(Calendar.YEAR)
        }
    }.transform<List<SentenceItem>, Any?> { StatsFlowCollector(this, this@StatsViewModel, 0).emit(it) }
        .map { it as List<LearningStat> }

    companion object {
        /**
         * Registers ViewModelInitializer.FACTORY as the creator for StatsViewModel.
         */
        @JvmField
        val VIEW_MODEL_FACTORY: ViewModelProvider.Factory = InitializerViewModelFactoryBuilder()
            .apply { addInitializer(StatsViewModel::class, ViewModelInitializer.FACTORY) }
            .build()
    }
}
