/*
 * A single callback, implemented by whichever screen hosts the permission dialog.
 */
package app.dialog2

/** A host that sends the user to the app's settings page for a permission. */
interface OverlayPermissionListener {
    fun openAppSettings()
}
