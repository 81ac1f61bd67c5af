/*
 * Bridges the confirm dialog to a permission screen: the dialog's settings action simply calls
 * requestPermission.
 */
package dialog

import app.dialog2.ConfirmDialogListener

/** A screen that hosts the permission explanation dialog: its OK asks again through the app's settings. */
interface PermissionDialogListener : ConfirmDialogListener {
    fun requestPermission()

    override fun openAppSettings() = requestPermission()
}
