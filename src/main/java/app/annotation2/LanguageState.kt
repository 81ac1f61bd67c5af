/*
 * Holds the source and target language strings that are shown and spoken.
 */
package app.annotation2

data class LanguageState(val sourceLanguage: String, val targetLanguage: String)
