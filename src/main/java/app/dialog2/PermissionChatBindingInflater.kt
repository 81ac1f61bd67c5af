/*
 * Function object that passes inflater, optional parent and attach flag to
 * OverlayPermissionBinding.inflate, so it can serve as a three-argument inflater.
 */
package app.dialog2

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.OverlayPermissionBinding

object PermissionChatBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> OverlayPermissionBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        OverlayPermissionBinding.inflate(inflater, parent, attachToParent)
}
