/*
 * Visibility and click helpers, plus a check of whether the saved UI language differs from the one
 * the activity currently shows.
 */
package views

import android.app.Activity
import app.util.ViewUtils as LocaleUtils

object ViewUtils {
    /** True when a UI language was saved that this screen is not showing yet. */
    fun isLocaleChanged(activity: Activity): Boolean {
        // With no saved language there is nothing to apply, so the result is false.
        val code = LocaleUtils.savedLanguage(activity) ?: return false
        val shown = activity.resources.configuration.locales[0]
        // Only the language parts are compared. For example, a saved "pt-BR" against a shown pt
        // locale gives false.
        return shown.language != java.util.Locale.forLanguageTag(code).language
    }

    fun hide(view: android.view.View) { view.visibility = android.view.View.GONE }

    fun show(view: android.view.View) { view.visibility = android.view.View.VISIBLE }

    fun invisible(view: android.view.View) { view.visibility = android.view.View.INVISIBLE }

    fun bindClick(action: (android.view.View) -> Unit, view: android.view.View) = view.setOnClickListener { action(it) }
}
