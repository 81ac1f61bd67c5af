/*
 * Holds the conversation history list and its selection mode in a state flow for screens to
 * observe. On creation it starts observing stored history and replaces the items on every
 * emission. Tapping an item enters selection mode and toggles that item. Exiting clears all
 * selections, and deleting removes the selected conversations from storage before exiting
 * selection mode. Instances are built through Factory, which takes the repository from creation
 * extras.
 */
package history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.history.conversation.ConversationHistoryItem
import app.history.conversation.HeaderItem
import app.history.conversation.ListItem
import app.history.conversation.ConversationHistoryState
import historylist.Selected
import historylist.SelectionActive
import historylist.SelectionInactive
import historylist.SelectionNone
import historylist.Unselected
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.RepositoryHolder

internal class ConversationHistoryViewModel(
    internal val repository: RepositoryHolder
) : ViewModel() {

    /**
     * The state starts with no items and selection inactive until the first database emission
     * arrives; the helper classes read and write it directly.
     */
    val state = MutableStateFlow(
        ConversationHistoryState(
            emptyList(),
            SelectionInactive
        )
    )

    val stateFlow = state.asStateFlow()


    init {
        // The observation runs for as long as the view model scope lives.
        viewModelScope.launch {
            ObserveHistoryEntities(this@ConversationHistoryViewModel).observe()
        }
    }


    fun selectHistoryItem(historyItem: ConversationHistoryItem) {
        state.update {
            val newItems = it.items.map { item ->
                when (item) {
                    is ListItem -> {

                        // The tapped item toggles; the others leave the idle state as unselected
                        val selectionState = item.conversationHistoryItem.selectionState.let { current ->
                            if (item.conversationHistoryItem.conversationMessage.id == historyItem.conversationMessage.id) {
                                // The tapped item cycles: none or unselected becomes Selected, and
                                // Selected becomes Unselected.
                                when (current) {
                                    SelectionNone -> Selected
                                    Selected -> Unselected
                                    Unselected -> Selected
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            } else {
                                // Other items that are already Selected or Unselected keep that
                                // state, so several items can stay selected at once.
                                if (current is SelectionNone) Unselected else current
                            }
                        }

                        ListItem(
                            item.conversationHistoryItem.copy(
                                selectionState = selectionState
                            )
                        )
                    }

                    is HeaderItem -> HeaderItem(false)
                }
            }

            // The total passed along is newItems.size, which counts header entries too: three
            // selected items in a list of five items plus one header give SelectionActive(3, 6).
            val selectCount = newItems.mapNotNull { entry ->
                if (entry is ListItem && entry.conversationHistoryItem.selectionState == Selected) {
                    1
                } else null
            }.sumOf { entry -> entry }

            ConversationHistoryState(newItems, SelectionActive(selectCount, newItems.size))

        }
    }

    /**
     * Every item goes back to SelectionNone, and header entries are rebuilt with true here, while
     * selecting rebuilds them with false.
     */
    fun exitSelectionMode() {
        state.update { it ->
            it.run {
                ConversationHistoryState(
                    items.map {
                        when (it) {
                            is ListItem -> ListItem(it.conversationHistoryItem.copy(selectionState = SelectionNone))
                            is HeaderItem -> HeaderItem(true)
                        }
                    },
                    SelectionInactive
                )
            }
        }
    }

    /** Deletes the selected conversations, then leaves selection mode. */
    fun deleteSelectedItems() = viewModelScope.launch {
        // collect suspends until the IO delete has finished, so selection mode ends only after the
        // rows are gone. The list itself is refreshed later, when the database observer emits.
        HistoryIdsCollector(this@ConversationHistoryViewModel).collect()
        exitSelectionMode()
    }

    companion object {
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer(HistoryViewModelInitializer)
        }
    }
}
