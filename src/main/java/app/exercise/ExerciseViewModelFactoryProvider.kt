/*
 * A no-argument function object that returns ExerciseViewModel.FACTORY on every call, for APIs
 * that take a factory producer instead of a factory.
 */
package app.exercise

import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

/**
 * Returns the shared ExerciseViewModel.FACTORY each time it is invoked.
 */
object ExerciseViewModelFactoryProvider : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = ExerciseViewModel.FACTORY
}
