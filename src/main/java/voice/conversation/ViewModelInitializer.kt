/*
 * Function objects for the conversation screen, where variant selects the behaviour. Variant 0
 * takes a View and returns Unit. Any other variant takes CreationExtras and returns a
 * ConversationViewModel. That view model is built from an HTTP translation service on the
 * application's network client, a repository holder over the conversation history DAO, and a
 * saved-state handle.
 */
package voice.conversation

import android.view.View
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.audios.model.HttpTranslationService
import app.di.AppExtras
import repository.RepositoryHolder
import util.AppUtils

/** Variant 0 handles the reverse button click; variant 1 creates the ConversationViewModel. */
internal class ViewModelInitializer(private val variant: Int) :
    (Any?) -> Any? {
  override operator fun invoke(value: Any?): Any? = when (variant) {
      0 -> {
          value as View
          AppUtils.saveLanguagePreferences()
          Unit
      }
      else -> {
          // createSavedStateHandle needs the extras to carry the saved-state registry owner and
          // view-model store owner, otherwise it throws IllegalArgumentException.
          val receiver = value as CreationExtras
          ConversationViewModel(
              HttpTranslationService(AppExtras.application(receiver).networkModule.client),
              RepositoryHolder(AppExtras.database(receiver).conversationHistoryDao()),
              receiver.createSavedStateHandle())
      }
  }
  /**
   * Shared instances: the fragment wires SWAP_LANGUAGES to the reverse button.
   */
  companion object {
    val SWAP_LANGUAGES = ViewModelInitializer(0)
    val INITIALIZER = ViewModelInitializer(1)
  }
}
