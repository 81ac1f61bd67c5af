/*
 * Exposes the text translation history from the DAO, both as a flow of HistoryItem and as
 * LiveData, and runs deletes on viewModelScope. A HistoryItem's id is the row's timestamp, so
 * every delete goes through deleteByTimestamp.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.model.HistoryItem
import app.store.dao.TranslateHistoryDao
import app.di.AppExtras
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The text translation history; a row's id is its timestamp, the key its delete uses. */
class HistoryViewModel(private val dao: TranslateHistoryDao) : ViewModel() {
    /**
     * The whole list is re-mapped on every DAO emission. The field order must match HistoryItem's
     * constructor.
     */
    val historyList: Flow<List<HistoryItem>> = dao.getAll().map { list ->
        list.map { HistoryItem(it.timestamp, it.sourceText, it.targetText, it.sourceLanguage, it.targetLanguage) }
    }
    /**
     * asLiveData collects the flow only while the LiveData has an active observer.
     */
    val items: LiveData<List<HistoryItem>> = historyList.asLiveData()

    fun deleteItem(item: HistoryItem) = viewModelScope.launch { dao.deleteByTimestamp(item.id) }

    fun deleteHistoryItem(item: HistoryItem, onDone: () -> Unit) = viewModelScope.launch {
        dao.deleteByTimestamp(item.id)
        // Runs after the delete returns, so the callback sees the row already gone.
        onDone()
    }

    /**
     * Only the translated text is handed to the callback, not the source text.
     */
    fun copyHistoryItem(item: HistoryItem, onCopy: (String) -> Unit) = onCopy(item.targetText)

    fun deleteAll() = viewModelScope.launch { dao.deleteAll() }

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer { HistoryViewModel(AppExtras.database(this).translateHistoryDao()) }
        }
    }
}
