/*
 * Starts playback once the MediaPlayer is prepared, then sets the owner's player state to
 * SpeechDone.
 */
package app.speech

import android.media.MediaPlayer


internal class PreparedListener(
    private val owner: TextToSpeechManager,
) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        mp.start()
        owner.audioPlayerState.value = SpeechDone
    }
}
