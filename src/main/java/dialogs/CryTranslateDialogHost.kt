/*
 * Lets a caller ask the cry translate screen to request its media permissions.
 */
package dialogs

/** The cry translate screen, asked to request the media permissions. */
interface CryTranslateDialogHost {
    fun onRequestPermission()
}
