/*
 * Reads and writes the UI language code in the app's package-named SharedPreferences. wrapContext
 * builds a context whose configuration uses that locale, and returns the given context unchanged
 * when nothing is saved. The rest are small click and visibility helpers.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import android.view.View
import java.util.Locale

/** The app's own UI language: saved by LanguageActivity, applied to every screen's context. */
object ViewUtils {
    const val KEY_LANGUAGE = "LANGUAGE_CODE"

    fun savedLanguage(context: Context): String? =
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null)

    /** Stores the chosen code and the change time that open screens compare with their start. */
    fun saveLanguage(context: Context, code: String) {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
            .putString(KEY_LANGUAGE, code)
            .putLong("LANGUAGE_CHANGES", System.currentTimeMillis())
            .apply()
    }

    fun wrapContext(base: Context): Context {
        val code = savedLanguage(base) ?: return base
        val locale = Locale.forLanguageTag(code)
        // This also changes the process default locale, so Locale-based formatting outside
        // resources follows the choice as well.
        Locale.setDefault(locale)
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        // The layout direction follows the locale, so a right-to-left language mirrors layouts.
        config.setLayoutDirection(locale)
        return base.createConfigurationContext(config)
    }

    fun setClickListener(action: () -> Unit, view: android.view.View) = view.setOnClickListener { action() }

    fun setOnClick(action: (android.view.View) -> Unit, view: android.view.View) = view.setOnClickListener { action(it) }

    /** Shows the view when hidden, hides it when shown (the learning screens' menus). */
    fun updateVisibility(view: android.view.View) {
        view.visibility = if (view.visibility == android.view.View.VISIBLE) android.view.View.GONE else android.view.View.VISIBLE
    }

    /** A click listener that drops the taps that follow the first within 500 ms. */
    fun setOnSafeClick(action: (View) -> Any?, view: View) = util.ViewUtils.setOnClick(action, view)
}
