/*
 * Implementers supply only onAdCompleted and showLoadingDialog, because onAdComplete forwards to
 * onAdCompleted.
 */
package app.ads2

/** What an interstitial reports back to the screen that asked for it. */
interface AdEventListener {
    fun onAdCompleted(isHideDialog: Boolean)

    fun onAdComplete(isHideDialog: Boolean) = onAdCompleted(isHideDialog)

    fun showLoadingDialog()
}
