/*
 * Supplies the view model factory through a no-argument function that always returns the same
 * SentencesViewModel.FACTORY instance.
 */
package app.sentences

import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class SentencesViewModelProvider(arity: Int) : Lambda<ViewModelProvider.Factory>(arity), () -> ViewModelProvider.Factory {
    companion object {
        val VIEW_MODEL_FACTORY = SentencesViewModelProvider(0)
    }

    override fun invoke(): ViewModelProvider.Factory = SentencesViewModel.FACTORY
}
