package app.exercise

import androidx.lifecycle.viewmodel.CreationExtras
import app.audios.model.ConversationStateHolder
import app.bridge.ExerciseRepository
import app.support.ExtrasResolver
import kotlin.jvm.internal.Lambda

object ExerciseViewModelInitializer : Lambda<ExerciseViewModel>(1), (CreationExtras) -> ExerciseViewModel {
	/**
	 * Builds a new repository from the creation extras for every ExerciseViewModel the factory
	 * creates.
	 */
	override fun invoke(scope: CreationExtras): ExerciseViewModel {
		val bridge = ExerciseRepository(
			ConversationStateHolder(ExtrasResolver.resolve(scope)),
			21,
		)
		return ExerciseViewModel(bridge)
	}
}
