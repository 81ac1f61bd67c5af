/*
 * The states of the offline-mode dialog, all singletons; Idle is nested inside the interface and
 * the other three sit at top level.
 */
package app.ui.state

/** The offline-mode dialog's state. */
sealed interface ExtendUIState {
    object Idle : ExtendUIState
}

/** The model check is running. */
object LoadingState : ExtendUIState

/** Both models are on the device: the dialog closes. */
object DismissState : ExtendUIState

/** A model could not be fetched. */
object ErrorState : ExtendUIState
