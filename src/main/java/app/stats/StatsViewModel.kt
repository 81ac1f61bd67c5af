package app.stats

import app.bridge2.ModelSource
import app.flow.SentenceFlowMapper
import app.store.dao.SentenceLoader
import app.store.room.SentenceDaoImpl
import app.store.room.SentenceQueryCallable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import java.util.Calendar

class StatsViewModel(
    val database: ModelSource): ViewModel() {

    /**
     * Starts at the current month, 0-based as in Calendar (January = 0).
     */
    private val selectedMonth = MutableStateFlow(Calendar.getInstance().get(Calendar.MONTH))

    private val monthFlow = selectedMonth.asStateFlow()

    val sentenceDone: SentenceLoader

    /**
     * Runs before monthStatsFlow's initializer below, which needs sentenceDone to be assigned
     * already.
     */
    init {
        // Sentences of type "Done", re-emitted whenever SentenceEntity changes
        val dao = database.dao as SentenceDaoImpl
        // The query has one argument; Room bind indices start at 1.
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM SentenceEntity WHERE type = ?", 1)
        statement.bindString(1, "Done")
        val tableNames = arrayOf("SentenceEntity")
        val query = SentenceQueryCallable(dao, statement, 2)
        // The flow runs the query again whenever SentenceEntity changes; false means it does not
        // run inside a transaction.
        val doneSentences = CoroutinesRoom.createFlow(dao.db, false, tableNames, query)
        sentenceDone = SentenceLoader(1, SentenceFlowMapper(doneSentences, 4), this)
    }

    /**
     * flatMapLatest drops the previous month's query when the month changes. Lazily starts on the
     * first collector and keeps running for viewModelScope. The value is an empty list until the
     * first result arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val monthStatsFlow: StateFlow<List<LearningStat>> = selectedMonth
        .flatMapLatest { month -> sentenceDone.getByMonthAndLang(month, 2) }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
    /**
     * Resolved on first access through MonthNamesSupplier.DEFAULT.
     */
    val languages = lazy(MonthNamesSupplier.DEFAULT)

    companion object {
        // Factory that creates StatsViewModel through ViewModelInitializer.FACTORY.
        @JvmField
        val SERIALIZER: ViewModelProvider.Factory = InitializerViewModelFactoryBuilder()
            .apply { addInitializer(StatsViewModel::class, ViewModelInitializer.FACTORY) }
            .build()
    }
}
