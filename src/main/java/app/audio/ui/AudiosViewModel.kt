/*
 * Holds the screen state in a StateFlow that starts at Loading and starts the load when the
 * ViewModel is created, so collectors see Loading first.
 */
package app.audio.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.data.AudioRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Loads audios from the repository and exposes them as UI state.
 */
class AudiosViewModel(
    internal val repository: AudioRepository
) : ViewModel() {

    private val _audios = MutableStateFlow<List<AudioItem>>(emptyList())

    /**
     * This field is internal so the loadAudiosSuspend extension can write it, while uiState gives
     * a read-only view.
     */
    internal val _uiState = MutableStateFlow<UiState>(value = UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState

    init {
        viewModelScope.launch { loadAudiosSuspend() }
    }
}
