package app.speech

import java.util.UUID

/**
 * Holds a sentence together with a unique identifier for utterance tracking.
 *
 * @property text The text content of the sentence.
 */
internal class Sentence(val text: String) {
    /**
     * A unique identifier for this specific utterance instance.
     */
    val utteranceId: String = UUID.randomUUID().toString()

    /**
     * utteranceId is a fresh random UUID per instance, so two sentences with the same text are in
     * practice never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Sentence) return false
        if (text != other.text) return false
        if (utteranceId != other.utteranceId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + utteranceId.hashCode()
        return result
    }

    override fun toString(): String = "Sentence(text=$text, utteranceId=$utteranceId)"
}
