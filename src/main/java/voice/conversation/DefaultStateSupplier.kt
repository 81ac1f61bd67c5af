/*
 * Supplies ConversationViewModel.INITIAL as the factory for the fragment's viewModels delegate.
 */
package voice.conversation

import androidx.lifecycle.ViewModelProvider

internal object DefaultStateSupplier : () -> ViewModelProvider.Factory {
  override operator fun invoke(): ViewModelProvider.Factory = ConversationViewModel.INITIAL
}
