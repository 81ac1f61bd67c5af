package app.quiz

/**
 * Exposes QuizViewModel.factory as a function value that takes no arguments.
 */
object DefaultExerciseStateProvider : () -> Any {
    override fun invoke(): Any {
        return QuizViewModel.factory
    }
}
