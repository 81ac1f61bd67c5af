package app.collectiondetail

import androidx.lifecycle.ViewModelProvider

/** Supplies the factory that creates [SentenceViewModel]. */
object ViewModelFactoryProducer : () -> ViewModelProvider.Factory {
    /**
     * Hands out SentenceViewModel.Factory as-is on every call.
     */
    override fun invoke(): ViewModelProvider.Factory = SentenceViewModel.Factory
}
