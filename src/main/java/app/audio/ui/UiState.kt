/*
 * The three states the audios screen renders: Success carries the list and Error carries a
 * message.
 */
package app.audio.ui

/**
 * Loading/success/error model.
 */
sealed class UiState {
    data object Loading : UiState()
    data class Success(val audios: List<AudioItem>) : UiState()
    data class Error(val message: String) : UiState()
}
