/*
 * Checks on the IO dispatcher whether the current collection is downloaded, then calls `onSuccess`
 * or `onFallback` on the caller's context.
 */
package app.exercise

import app.model.ExerciseCollection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.collectExerciseState(
    viewModel: ExerciseViewModel,
    onSuccess: (Any?) -> Any?,
    onFallback: () -> Unit,
) {
    val isUpdated = withContext(Dispatchers.IO) {
        viewModel.repository.isDownloaded((viewModel.mutableState.value as ExerciseCollection).id)
    }
    if (isUpdated) {
        // The state is read again here, so a selection changed during the check reaches
        // `onSuccess` instead of the checked one.
        onSuccess(viewModel.mutableState.value)
    } else {
        onFallback()
    }
}
