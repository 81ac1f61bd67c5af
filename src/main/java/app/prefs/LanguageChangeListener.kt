/*
 * A prefs listener that can also be told each chosen language code, which may be null.
 */
package app.prefs

/** A screen showing the two chosen languages (first = source, second = target). */
interface LanguageChangeListener : PrefsChangeListener {
    fun setFirstLanguage(languageCode: String?)
    fun setSecondLanguage(languageCode: String?)
}
