package app.ui.extend

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras as InitializerScope
import app.pipeline.continuation.LanguageRepository
import util.AppUtils

class ClickOrInitLambda {
    /**
     * Shared instances: the reverse button listener, and the creator that VIEW_MODEL_FACTORY
     * registers for ExtendViewModel.
     */
    companion object {
        // Click action of the reverse button
        internal val REVERSE_CLICK_LISTENER: (View) -> Unit = {
            AppUtils.saveLanguagePreferences()
        }

        // Creates the view model for the factory
        internal val INIT_LAMBDA: (InitializerScope) -> ExtendViewModel = {
            ExtendViewModel(LanguageRepository(it[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY]!!))
        }
    }
}
