/*
 * Speaks through one TextToSpeech engine or, with speakWithFallback, through a chain of
 * MediaPlayers that each play one chunk's URL. Both paths publish progress in speechState, which
 * the three extra getters expose under other names. The usual order is prepare or setText, then
 * speak; speak(text, language) sets the engine language first and gives up if it is unusable.
 * After shutdown the engine path does nothing, while the fallback can still play.
 */
package app.speech

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import app.speech.state.TTSState
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Locale

/**
 * Speaks text with Android's TextToSpeech. The fallback, for languages the engine lacks, plays
 * the online translate voice through a MediaPlayer, one URL per chunk of text.
 */
class TextToSpeechManager(context: Context, enginePackage: String?) {
    /**
     * Null until the engine's start listener stores its outcome.
     */
    val initState = MutableStateFlow<TTSState?>(null)
    val speechState = MutableStateFlow<SpeechState>(SpeechIdle)
    val audioPlayerState get() = speechState
    val speakingState get() = speechState
    val stateFlow get() = speechState

    /**
     * Renamed on the JVM because setText below would otherwise clash with this property's setter.
     */
    @set:JvmName("assignText")
    var text: String? = null
    var mediaPlayer: MediaPlayer? = null
        private set
    var isShutdown = false
        private set

    /**
     * The application context keeps the engine from holding an activity alive.
     */
    private val tts = TextToSpeech(context.applicationContext, TtsInitListener { initState.value = it }, enginePackage)

    init {
        tts.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) { speechState.value = SpeechDone }
            override fun onDone(utteranceId: String?) { speechState.value = SpeechIdle }
            @Deprecated("Deprecated in Java")
            override fun onError(utteranceId: String?) { speechState.value = SpeechIdle }
        })
    }

    fun setText(text: String?) { this.text = text }

    fun prepare(text: String?) { this.text = text }

    fun isLanguageSupported(locale: Locale): Boolean =
        !isShutdown && tts.isLanguageAvailable(locale) >= TextToSpeech.LANG_AVAILABLE

    fun setLanguage(locale: Locale): Boolean =
        isLanguageSupported(locale) && tts.setLanguage(locale) >= TextToSpeech.LANG_AVAILABLE

    fun speak() {
        val current = text
        // Null or blank text and a shut-down engine return without touching state.
        if (isShutdown || current.isNullOrBlank()) return
        speechState.value = SpeechStarted
        val sentence = Sentence(current)
        // QUEUE_FLUSH drops anything still queued, so a new call interrupts the current one.
        tts.speak(sentence.text, TextToSpeech.QUEUE_FLUSH, null, sentence.utteranceId)
    }

    fun speak(text: String?): Boolean {
        prepare(text)
        speak()
        // True whenever the engine is not shut down, even if blank text meant nothing was queued.
        return !isShutdown
    }

    /** Speaks in the language of the code given; false when the engine does not support it. */
    fun speak(text: String?, language: String): Boolean {
        // The Locale is built straight from the code, e.g. "fr"; on false the text is left
        // unchanged.
        if (!setLanguage(Locale(language))) return false
        return speak(text)
    }

    fun speakWithFallback(text: String?, language: String) {
        if (text.isNullOrBlank()) return
        stop()
        val urls = ArrayList<String>()
        // Splits by character count, not at words: 450 characters give chunks of 200, 200 and 50,
        // so three URLs.
        text.chunked(FALLBACK_CHUNK).forEach {
            urls.add(FALLBACK_URL + "&tl=" + Uri.encode(language) + "&q=" + Uri.encode(it))
        }
        playFrom(urls, 0)
    }

    fun speakFallback(text: String?, language: String) = speakWithFallback(text, language)

    fun speakInLanguage(text: String?, language: String) = speakWithFallback(text, language)

    fun speakWithLanguage(text: String?, language: String) = speakWithFallback(text, language)

    internal fun playFrom(audioUrls: ArrayList<String>, index: Int) {
        // The previous chunk's player is released before the next is made, so only one exists at a
        // time.
        mediaPlayer?.release()
        mediaPlayer = null
        if (index >= audioUrls.size) {
            speechState.value = SpeechIdle
            return
        }
        val player = MediaPlayer()
        mediaPlayer = player
        try {
            player.setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
            )
            player.setDataSource(audioUrls[index])
            player.setOnPreparedListener(PreparedListener(this))
            player.setOnCompletionListener(CompletionListener(this, audioUrls, index))
            // Preparation runs off the calling thread; the listeners set above are called when the
            // player is ready and when it ends.
            player.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
            speechState.value = SpeechIdle
        }
    }

    fun isSpeaking(): Boolean = (!isShutdown && tts.isSpeaking) || mediaPlayer?.isPlaying == true

    fun stop() {
        if (!isShutdown) tts.stop()
        // Only a playing player is stopped; it is kept until the next chunk or release frees it.
        mediaPlayer?.let { if (it.isPlaying) it.stop() }
        speechState.value = SpeechIdle
    }

    fun release() {
        stop()
        mediaPlayer?.release()
        mediaPlayer = null
        shutdown()
    }

    fun shutdown() {
        // Repeat calls return early, so the engine is shut down once.
        if (isShutdown) return
        isShutdown = true
        tts.shutdown()
    }

    private companion object {
        const val FALLBACK_URL = "https://translate.google.com/translate_tts?ie=UTF-8&client=tw-ob"
        const val FALLBACK_CHUNK = 200
    }
}
