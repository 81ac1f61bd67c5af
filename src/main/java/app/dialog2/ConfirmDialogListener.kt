/*
 * A host can override confirm to replace the default action, but it must always supply
 * openAppSettings.
 */
package app.dialog2

/** Host of [ConfirmDialogFragment]: OK opens the app settings unless the host says otherwise. */
interface ConfirmDialogListener {
    fun confirm() = openAppSettings()

    fun openAppSettings()
}
