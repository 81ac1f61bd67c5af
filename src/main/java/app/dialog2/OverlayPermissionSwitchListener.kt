/*
 * Handles switch changes in BubblePermissionDialog, branching on mode. In mode 0, turning the
 * switch on while overlays are not allowed opens the system overlay settings for this package and
 * then posts the dialog's dismissRunnable. In any other mode, turning it on while the bubble
 * service is not running shows an AlertDialog that offers to open the accessibility settings with
 * a guide. Turning a switch off does nothing in either mode. The listener uses the dialog's
 * context, handler and helpers, and requireContext throws if the dialog is not attached.
 */
package app.dialog2

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.CompoundButton
import app.binding.PermissionChatReplyDialogBinding
import androidx.appcompat.app.AlertDialog
import app.extensions.setThrottledClickCallback
import com.seltavia.aitranslator.ui.features.guide.GuideAccessibilityPermissionActivity

class OverlayPermissionSwitchListener(
    private val dialog: BubblePermissionDialog, private val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (mode) {
            0 -> {
                // ask for the overlay permission when it is missing
                if (isChecked) {
                    if (!Settings.canDrawOverlays(dialog.requireContext())) {
                        val intent = Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:${dialog.requireContext().packageName}")
                        )

                        // The result comes back to the activity under request code 104, not to
                        // this dialog.
                        dialog.requireActivity()
                            .startActivityForResult(intent, 104)
                        // Dismissal is posted to the handler, so it runs after this callback
                        // returns instead of inside it.
                        dialog.handler.post(dialog.dismissRunnable)
                    }
                }
            }
            else -> {
                if (isChecked && !dialog.isBubbleServiceRunning()) {
                    // The layout is inflated without a parent and attached through setView below.
                    val binding = PermissionChatReplyDialogBinding.inflate(dialog.layoutInflater, null, false)
                    val alert: AlertDialog = AlertDialog.Builder(dialog.requireContext()).create()
                    alert.setView(binding.root)

                    binding.tvClose.setThrottledClickCallback {
                        alert.dismiss()
                    }

                    binding.tvAllow.setThrottledClickCallback {
                        // Settings starts first and the guide second, so the guide appears on top
                        // of the settings screen.
                        alert.context.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))
                        alert.context.startActivity(Intent(alert.context, GuideAccessibilityPermissionActivity::class.java))
                        alert.dismiss()
                    }

                    // Allow opens the accessibility settings with the guide over them; Close only
                    // closes the alert. Closing it also dismisses the dialog,
                    // which is already dismissed right after show().
                    alert.setOnDismissListener { dialog.dismiss() }
                    alert.show()
                    dialog.dismiss()
                }
            }
        }
    }
}
