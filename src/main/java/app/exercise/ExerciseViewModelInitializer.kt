package app.exercise

import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.APPLICATION_KEY
import androidx.lifecycle.viewmodel.CreationExtras
import app.SentenceApplication
import app.bridge.ExerciseRepository
import kotlin.jvm.internal.Lambda

object ExerciseViewModelInitializer : Lambda<ExerciseViewModel>(1), (CreationExtras) -> ExerciseViewModel {
	/**
	 * Builds a new repository over the application's exercise store for every ExerciseViewModel
	 * the factory creates.
	 */
	override fun invoke(scope: CreationExtras): ExerciseViewModel {
		val bridge = ExerciseRepository(
			(scope[APPLICATION_KEY] as SentenceApplication).database,
			21,
		)
		return ExerciseViewModel(bridge)
	}
}
