/*
 * The three start outcomes that initState can hold once set.
 */
package app.speech.state

/** Outcome of the TextToSpeech engine's start. */
sealed interface TTSState

object TtsInitError : TTSState
object TtsInitSuccess : TTSState
object TtsInitUnexpected : TTSState
