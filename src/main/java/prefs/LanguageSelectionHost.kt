/*
 * PreferenceChanges.dispatch calls these only while handlesLanguageChanges returns true.
 */
package prefs

/** A screen that shows the learning language pair and follows its changes. */
interface LanguageSelectionHost {
    fun onSourceLanguageChanged(language: String)

    fun onTargetLanguageChanged(language: String)

    fun handlesLanguageChanges(): Boolean
}
