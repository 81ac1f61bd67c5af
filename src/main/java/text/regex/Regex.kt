package text.regex

import java.io.Serializable
import java.util.regex.Pattern

class Regex(val nativePattern: Pattern) : Serializable {
    /**
     * Creates a regular expression from the specified string [pattern].
     */
    constructor(pattern: String) : this(Pattern.compile(pattern))

    /**
     * Serialization writes only the pattern string and flags, through SerializedRegex, instead of
     * this object.
     */
    private fun writeReplace(): Any = SerializedRegex(nativePattern.pattern(), nativePattern.flags())
    override fun toString(): String = nativePattern.toString()
}
