/*
 * When a clip finishes, asks the owning TextToSpeechManager to play on from the next index in the
 * same URL list.
 */
package app.speech

import android.media.MediaPlayer

internal class CompletionListener(
    private val owner: TextToSpeechManager,
    private val audioUrls: ArrayList<String>,
    private val index: Int,
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        owner.playFrom(audioUrls, index + 1)
    }
}
