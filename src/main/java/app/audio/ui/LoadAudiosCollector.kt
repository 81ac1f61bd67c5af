/*
 * Passes each UI state from the activity's view model to a new AudiosStateObserver, dropping
 * unfinished handling when a newer state arrives.
 */
package app.audio.ui

import com.seltavia.aitranslator.ui.features.get_audio.AudiosActivity
import kotlinx.coroutines.flow.collectLatest

class LoadAudiosCollector(val activity: AudiosActivity) {
    suspend fun collectState() {
        activity.viewModel.uiState.collectLatest { AudiosStateObserver(activity)(it) }
    }
}
