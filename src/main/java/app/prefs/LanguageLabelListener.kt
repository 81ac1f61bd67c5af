/*
 * Refreshes one label when the source or target language pref changes.
 */
package app.prefs

import android.content.SharedPreferences

/** Home's translate page: shows the source and target languages and follows their changes. */
interface LanguageLabelListener : PrefsChangeListener {
    fun setSourceLabel(key: String)

    fun setTargetLabel(key: String)

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Other or null keys are ignored; the value shown is read back from LanguagePrefs, not
        // from the prefs passed in.
        when (key) {
            "source_language" -> setSourceLabel(LanguagePrefs.getSourceLanguage())
            "target_language" -> setTargetLabel(LanguagePrefs.getTargetLanguage())
        }
    }
}
