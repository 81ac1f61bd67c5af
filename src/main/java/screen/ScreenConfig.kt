/*
 * LanguagePrefsRouter calls these with the source and the target language, respectively.
 */
package screen

/** The voice screen: shows the input and output language. */
interface ScreenConfig {
    fun updateInputLanguage(text: String)
    fun updateOutputLanguage(text: String)
}
