package app.collectiondetail

import androidx.lifecycle.ViewModelProvider

/** Supplies the factory that creates [SentenceViewModel]. */
object ViewModelFactoryProducer : () -> ViewModelProvider.Factory {
    /**
     * Hands out SentenceViewModel.factory as-is on every call.
     */
    override fun invoke(): ViewModelProvider.Factory = SentenceViewModel.factory
}
