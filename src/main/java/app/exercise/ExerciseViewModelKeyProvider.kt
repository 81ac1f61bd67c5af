package app.exercise

import kotlin.jvm.internal.Lambda

/**
 * Returns the shared ExerciseViewModel.FACTORY each time it is invoked.
 */
object ExerciseViewModelKeyProvider : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any = ExerciseViewModel.FACTORY
}
