/*
 * Turns each UiState into view visibility on the activity's binding, and on success it also gives
 * the list to the adapter. The activity's binding and audioAdapter must exist before the first
 * state arrives.
 */
package app.audio.ui

import android.util.Log
import app.util.hide
import app.util.show
import com.seltavia.aitranslator.ui.features.get_audio.AudiosActivity

/**
 * Renders the audio list state on [AudiosActivity].
 */
class AudiosStateObserver(
    private val activity: AudiosActivity,
) {

    operator fun invoke(ui: UiState) {
        when (ui) {
            is UiState.Loading -> {
                Log.d("AudiosActivity", "observeData: Loading")
                // Loading leaves rvAudios and tvDone untouched, so a reload keeps showing the
                // previous list under the progress bar.
                activity.binding.run {
                    progressBar.show()
                    llEmpty.hide()
                }
            }
            is UiState.Success -> {
                Log.d("AudiosActivity", "observeData: Success")
                activity.audioAdapter.run {
                    differ.submitList(ui.audios)
                    // A full notify after submitList rebinds every row on top of the differ's own
                    // diff update.
                    notifyDataSetChanged()
                }
                activity.binding.run {
                    llEmpty.hide()
                    progressBar.hide()
                    rvAudios.show()
                    bottomBar.tvDone.show()
                }
            }
            is UiState.Error -> {
                Log.d("AudiosActivity", "observeData: Error")
                activity.binding.run {
                    rvAudios.hide()
                    progressBar.hide()
                    // On error the empty view replaces the list and the Done button is hidden.
                    llEmpty.show()
                    bottomBar.tvDone.hide()
                }
            }
        }
    }
}
