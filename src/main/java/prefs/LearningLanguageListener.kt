/*
 * LanguagePrefsRouter calls the setters on learning_source_language and learning_target_language
 * changes.
 */
package prefs

import android.content.SharedPreferences

/** A screen that shows the learning language pair; LanguagePrefsRouter routes the pref changes. */
interface LearningLanguageListener : SharedPreferences.OnSharedPreferenceChangeListener {
    fun setSourceText(sourceLanguage: String)

    fun setTargetText(targetLanguage: String)
}
