/*
 * A guarded dispatcher: a null prefs, or a host whose handlesLanguageChanges returns false, is
 * skipped. Otherwise the two learning_ keys go to their host methods with values from AppUtils,
 * and other keys are ignored.
 */
package prefs

import android.content.SharedPreferences
import util.AppUtils

/** Routes a change of the learning languages in the prefs to the screen showing them. */
object PreferenceChanges {
    fun dispatch(host: LanguageSelectionHost, prefs: SharedPreferences?, key: String?) {
        if (prefs == null || !host.handlesLanguageChanges()) return
        when (key) {
            "learning_source_language" -> host.onSourceLanguageChanged(AppUtils.getLearningSourceLanguage())
            "learning_target_language" -> host.onTargetLanguageChanged(AppUtils.getLearningTargetLanguage())
        }
    }
}
