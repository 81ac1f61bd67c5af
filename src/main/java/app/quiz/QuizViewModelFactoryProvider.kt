/*
 * Each call reads QuizViewModel.factory afresh, so it returns whatever that property gives at that
 * moment.
 */
package app.quiz

import androidx.lifecycle.ViewModelProvider

/**
 * Exposes QuizViewModel.factory as a function value that takes no arguments.
 */
object QuizViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return QuizViewModel.factory
    }
}
