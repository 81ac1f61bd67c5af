/*
 * Turns the TextToSpeech init status into a TTSState and passes it to the callback.
 */
package app.speech

import android.speech.tts.TextToSpeech
import app.speech.state.TTSState
import app.speech.state.TtsInitError
import app.speech.state.TtsInitSuccess
import app.speech.state.TtsInitUnexpected

internal class TtsInitListener(
    private val callback: (TTSState) -> Unit,
) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        // ERROR and SUCCESS map directly; any other status code becomes TtsInitUnexpected rather
        // than being dropped.
        val state = when (status) {
            TextToSpeech.ERROR -> TtsInitError
            TextToSpeech.SUCCESS -> TtsInitSuccess
            else -> TtsInitUnexpected
        }
        callback(state)
    }
}
