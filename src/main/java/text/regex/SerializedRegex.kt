/*
 * Carries a pattern's text and flags through serialization and rebuilds the Regex on read.
 */
package text.regex

import java.io.Serializable
import java.util.regex.Pattern

class SerializedRegex(val pattern: String, val flags: Int): Serializable {
    companion object {
        private const val serialVersionUID: Long = 0
    }

    private fun readResolve(): Any = Regex(Pattern.compile(pattern, flags))
}
