/*
 * Supplies TranslatorViewModel's factory as a function object, returning the same companion
 * instance on every call.
 */
package app.translator.callbacks

import androidx.lifecycle.ViewModelProvider

class TranslatorViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = TranslatorViewModel.Companion.VIEW_MODEL_FACTORY
}
