/*
 * Creates TranslateViewModel with a SavedStateHandle built from the creation extras, as registered
 * in FACTORY.
 */
package app.annotation2

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

object ViewModelInitializer : (CreationExtras) -> TranslateViewModel {
    override fun invoke(scope: CreationExtras): TranslateViewModel {
        return TranslateViewModel(scope.createSavedStateHandle())
    }
}
