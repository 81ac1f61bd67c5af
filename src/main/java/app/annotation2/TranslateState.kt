/*
 * Holds the displayed texts; sourceText may be null, targetText never is.
 */
package app.annotation2

data class TranslateState (val sourceText: String?, val targetText: String)
