/*
 * A default onSharedPreferenceChanged that forwards source_language and target_language changes to
 * the two show methods, reading each value from AppUtils rather than from the preferences passed
 * in.
 */
package preferences

import android.content.SharedPreferences
import util.AppUtils

/** Follows the chosen source and target language. */
interface LanguagePreferenceListener : SharedPreferences.OnSharedPreferenceChangeListener {
    fun showSourceText(sourceText: String)
    fun showTranslatedText(translatedText: String)

    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
        if (key == "source_language") showSourceText(AppUtils.getSourceLanguage())
        if (key == "target_language") showTranslatedText(AppUtils.getTargetLanguage())
    }
}
