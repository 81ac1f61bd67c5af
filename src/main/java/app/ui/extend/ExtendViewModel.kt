/*
 * Holds the extend dialog's UI state, starting at Idle, and the LanguageRepository used for model
 * status checks. The companion factory builds instances through ClickOrInitLambda.INIT_LAMBDA.
 */
package app.ui.extend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import app.pipeline.continuation.LanguageRepository
import app.ui.state.ExtendUIState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ExtendViewModel(val repository: LanguageRepository) : ViewModel() {

    /**
     * Mutable and public, so the fragment writes LoadingState here directly; readers should use
     * uiStateFlow.
     */
    val uiState = MutableStateFlow<ExtendUIState>(ExtendUIState.Idle)
    val uiStateFlow: StateFlow<ExtendUIState> = uiState.asStateFlow()

    companion object {
        val VIEW_MODEL_FACTORY: ViewModelFactory =
            InitializerViewModelFactoryBuilder().apply {
                addInitializer(
                    ExtendViewModel::class,
                    ClickOrInitLambda.INIT_LAMBDA
                )
            }.build()

    }
}
