/*
 * Names come from Locale; when Locale has no name for a code, the code itself is returned.
 */
package app.lang

import java.util.Locale

object LanguageUtils {
    /** The name of a language code in the UI language, e.g. "vi" -> "Vietnamese". */
    fun getLanguageName(code: String): String =
        Locale.forLanguageTag(code).getDisplayLanguage(Locale.getDefault()).ifEmpty { code }
}
