/*
 * Hands the shared ExtendViewModel factory to viewModels as its factory producer.
 */
package app.ui.extend

import androidx.lifecycle.ViewModelProvider.Factory as ViewModelFactory

object ViewModelFactoryLambda : () -> ViewModelFactory {
    override fun invoke(): ViewModelFactory {
        return ExtendViewModel.VIEW_MODEL_FACTORY
    }
}
