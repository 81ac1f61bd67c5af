/*
 * Extends ConfirmDialogListener, so confirm still opens the app settings by default. The
 * translator must implement the language, ad and settings callbacks.
 */
package app.dialog2

/** The translator screen: shows the chosen languages and reacts to the ad and settings flows. */
interface TranslatorListener : ConfirmDialogListener {
    fun showSourceLanguage(fullName: String)
    fun showTargetLanguage(fullName: String)
    fun onAdClosed()
    override fun openAppSettings()
}
