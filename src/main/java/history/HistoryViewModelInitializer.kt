/*
 * Builds the history view model for the factory, taking the app database from the creation extras
 * and wrapping its conversation history DAO in a repository holder.
 */
package history

import androidx.lifecycle.viewmodel.CreationExtras
import app.di.AppExtras
import repository.RepositoryHolder

internal object HistoryViewModelInitializer : (CreationExtras) -> ConversationHistoryViewModel {
    override fun invoke(args: CreationExtras): ConversationHistoryViewModel {
        val database = AppExtras.database(args)
        val holder = RepositoryHolder(database.conversationHistoryDao())
        return ConversationHistoryViewModel(holder)
    }
}
