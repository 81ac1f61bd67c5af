/*
 * Implemented by the screen that hosts LanguageAdapter, which calls it after every row pick.
 */
package app.ui.language

/** The language screen: told when a language row is picked (it then shows Save and an ad). */
interface LanguageCallback {
    fun showNativeAd()
}
