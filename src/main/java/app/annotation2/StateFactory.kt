/*
 * Supplies TranslateViewModel.FACTORY as the factoryProducer for viewModels.
 */
package app.annotation2

import androidx.lifecycle.ViewModelProvider

object StateFactory : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return TranslateViewModel.FACTORY
    }
}
