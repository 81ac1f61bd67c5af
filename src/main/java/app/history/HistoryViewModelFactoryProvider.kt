/*
 * A function object for a factory producer; each call simply reads HistoryViewModel.Factory.
 */
package app.history

import androidx.lifecycle.ViewModelProvider

import viewmodel.HistoryViewModel

/**
 * Gives the viewModels delegate HistoryViewModel.Factory as its factory producer.
 */
object HistoryViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return HistoryViewModel.Factory
    }
}
