/*
 * Joins any number of strings end to end, with no separator.
 */
package app.util

object StringBuilderUtils {
    fun concat(vararg parts: String): String = parts.joinToString("")
}
