/*
 * Asks the user to allow drawing over other apps. The button text reads turn_on or continue_,
 * depending on hasOverlayPermission. Without the permission, the button opens the system overlay
 * settings for this package, and with it the dialog dismisses. The launcher is registered in
 * onCreateDialog, and its result callback checks the permission again so the dialog closes on
 * return from settings. hasOverlayPermission also requires the AppPreferences word lock screen
 * flag, so while that flag is false the button opens settings even if overlays are granted.
 */
package app.dialog2

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.PermissionDialogBinding
import app.extensions.setThrottledClickCallback
import app.prefs.AppPreferences
import app.ui.BindingDialogFragment
import com.seltavia.aitranslator.R

class OverlayPermissionDialog:BindingDialogFragment<PermissionDialogBinding>(PermissionDialogBinding::inflate){
    lateinit var permissionLauncher: ActivityResultLauncher<Intent>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Registering here comes before the fragment starts, as registerForActivityResult
        // requires, and before the click below can launch it.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (hasOverlayPermission()) {
                dismiss()
            }
        }

        return super.onCreateDialog(savedInstanceState)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val text = if (!hasOverlayPermission()) R.string.turn_on else R.string.continue_
        binding.tvEnable.text = getString(text)

        binding.ivClose.setThrottledClickCallback {
            dismiss()
        }

        binding.tvEnable.setThrottledClickCallback {
            if (hasOverlayPermission()) {
                dismiss()
            } else {
                //start settings overlay
                permissionLauncher.launch(Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:${requireActivity().packageName}")
                ))
            }
        }

    }

    fun hasOverlayPermission(): Boolean {
        // Both conditions must hold, and the preference is checked first.
        return AppPreferences.isWordLockScreen() && Settings.canDrawOverlays(requireActivity())
    }
}
