/*
 * Sets Loading, then publishes each list the repository flow emits as Success, and any exception
 * turns the state into Error.
 */
package app.audio.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal suspend fun AudiosViewModel.loadAudiosSuspend() {
    _uiState.value = UiState.Loading
    try {
        // Each emission replaces the previous Success state.
        repository.fetchAudiosFlow()
            .flowOn(Dispatchers.IO) // upstream runs off Main
            .collect { audios ->
                _uiState.value = UiState.Success(audios)
            }
    } catch (e: Exception) {
        _uiState.value = UiState.Error("Failed to load videos: ${e.message}")
    }
}
