/*
 * LanguagePrefsRouter calls these, as CropLanguageListener, when the source or target language
 * changes.
 */
package listeners

import app.prefs.PrefsChangeListener

/** The crop screen: shows the source (first) and target (second) language. */
interface LanguageChangeListener : PrefsChangeListener {
    fun showFirstLanguage(name: String)
    fun showSecondLanguage(name: String)
}
