/*
 * Four singleton states; each object has one instance, so is and == both work.
 */
package app.speech

/** What the speech output is doing: SpeechDone is set while the words are playing, SpeechIdle once they end or stop. */
sealed interface SpeechState

object SpeechIdle : SpeechState
object SpeechStarted : SpeechState
object SpeechSpeaking : SpeechState
object SpeechDone : SpeechState
