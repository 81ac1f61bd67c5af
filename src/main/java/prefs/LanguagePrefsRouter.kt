/*
 * A single entry point that routes a language pref change to whatever screen host is, using a when
 * over its type. The first matching branch wins, so a host that implements several of these
 * interfaces is only served by the earliest one. prefs is never read; each branch fetches the
 * current value from AppUtils. A host that matches no branch, a null key, or a key its branch does
 * not list is ignored.
 */
package prefs

import android.content.SharedPreferences
import app.dialog2.TranslatorListener
import app.prefs.LanguageChangeListener
import app.prefs.LanguageLabelView
import screen.ScreenConfig
import listeners.LanguageChangeListener as CropLanguageListener
import util.AppUtils

/**
 * Routes a change of the language prefs to the screen showing them; the host's type picks the
 * branch (one per kind of screen).
 */
object LanguagePrefsRouter {
    /**
     * JvmStatic lets Java callers call LanguagePrefsRouter.route without going through INSTANCE.
     */
    @JvmStatic
    fun route(host: Any, prefs: SharedPreferences?, key: String?) {
        // app.prefs.LanguageChangeListener and listeners.LanguageChangeListener
        // (CropLanguageListener) are different interfaces with the same simple name, and each has
        // its own branch; only the learning screens react to the learning_ keys.
        when (host) {
            // The learning screens show the learning pair.
            is LearningLanguageListener -> when (key) {
                "learning_source_language" -> host.setSourceText(AppUtils.getLearningSourceLanguage())
                "learning_target_language" -> host.setTargetText(AppUtils.getLearningTargetLanguage())
            }
            // The translator's "target" card shows the source language (see its onCreate).
            is TranslatorListener -> when (key) {
                "source_language" -> host.showTargetLanguage(AppUtils.getSourceLanguage())
                "target_language" -> host.showSourceLanguage(AppUtils.getTargetLanguage())
            }
            is LanguageChangeListener -> when (key) {
                "source_language" -> host.setFirstLanguage(AppUtils.getSourceLanguage())
                "target_language" -> host.setSecondLanguage(AppUtils.getTargetLanguage())
            }
            is LanguageLabelView -> when (key) {
                "source_language" -> host.setSourceLanguageText(AppUtils.getSourceLanguage())
                "target_language" -> host.setTargetLanguageText(AppUtils.getTargetLanguage())
            }
            // As the conversation screen's onCreate: its "target" label shows the source language.
            is ConversationContract -> when (key) {
                "source_language" -> host.setTargetText(AppUtils.getSourceLanguage())
                "target_language" -> host.setSourceText(AppUtils.getTargetLanguage())
            }
            is ScreenConfig -> when (key) {
                "source_language" -> host.updateInputLanguage(AppUtils.getSourceLanguage())
                "target_language" -> host.updateOutputLanguage(AppUtils.getTargetLanguage())
            }
            is CropLanguageListener -> when (key) {
                "source_language" -> host.showFirstLanguage(AppUtils.getSourceLanguage())
                "target_language" -> host.showSecondLanguage(AppUtils.getTargetLanguage())
            }
        }
    }
}
