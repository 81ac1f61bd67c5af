/*
 * Creates a TranslatorViewModel from CreationExtras: the history DAO comes from the app database,
 * and the HTTP translation service reuses the application network module's client, so each new
 * ViewModel uses that client.
 */
package app.translator.callbacks

import androidx.lifecycle.viewmodel.CreationExtras
import app.audios.model.HttpTranslationService
import app.di.AppExtras

class TranslatorViewModelInitializer : (CreationExtras) -> TranslatorViewModel {

    override fun invoke(initializerScope: CreationExtras): TranslatorViewModel {
        val historyDao = AppExtras.database(initializerScope).translateHistoryDao()
        val translator = HttpTranslationService(AppExtras.application(initializerScope).networkModule.client)
        return TranslatorViewModel(historyDao, translator)
    }
}
