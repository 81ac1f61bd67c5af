package app.sentences

import kotlin.jvm.internal.Lambda

class SentencesViewModelProvider(arity: Int) : Lambda<Any>(arity), () -> Any {
    companion object {
        /**
         * Shared zero-argument instance. Every call returns the same SentencesViewModel.FACTORY.
         */
        val VIEW_MODEL_FACTORY = SentencesViewModelProvider(0)
    }

    override fun invoke(): Any = SentencesViewModel.FACTORY
}
