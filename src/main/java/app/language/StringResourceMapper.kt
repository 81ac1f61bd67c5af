/*
 * Labels come from Locale in English, falling back to the code itself. toDisplayName maps null to
 * an empty string, and every code shares one flag drawable.
 */
package app.language

import com.seltavia.aitranslator.R
import java.util.Locale

/** A language code's label (its English name) and flag. */
object StringResourceMapper {
    fun getLabel(code: String): String =
        Locale.forLanguageTag(code).getDisplayName(Locale.ENGLISH).ifEmpty { code }

    fun toDisplayName(code: String?): String = code?.let { getLabel(it) }.orEmpty()

    fun getFlagRes(code: String): Int = R.drawable.ic_language_flag
}
