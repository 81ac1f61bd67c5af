package com.bumptech.glide

import android.content.SharedPreferences
import prefs.LearningLanguageListener

/**
 * Routes a change of the language prefs to the screen showing them; the host's type picks the
 * branch (one per kind of screen).
 */
object c_2 {
    @JvmStatic
    fun r(host: Any, prefs: SharedPreferences?, key: String?) {
        when (host) {
            // The learning screens show the learning pair.
            is LearningLanguageListener -> when (key) {
                "learning_source_language" -> host.setSourceText(AppUtils.getLearningSourceLanguage())
                "learning_target_language" -> host.setTargetText(AppUtils.getLearningTargetLanguage())
            }
        }
    }
}
