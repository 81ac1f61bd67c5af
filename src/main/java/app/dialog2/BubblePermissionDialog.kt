/*
 * Shows two switch rows, one for each permission the bubble needs, and reads both permissions from
 * the system every time the dialog resumes. Switch taps go to OverlayPermissionSwitchListener. The
 * activity result registered in onCreate goes to a CallbackHandler. When the dialog closes, any
 * dismiss still pending on its handler is removed.
 */
package app.dialog2

import app.accessibility.AccessibilityUtils
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.activity.result.contract.ActivityResultContracts
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.service.BubbleTranslateService
import app.binding.OverlayPermissionBinding
import history.CallbackHandler
import app.ui.BindingDialogFragment

/** The quick-translate bubble's two permissions: drawing over other apps and the accessibility service. */
class BubblePermissionDialog : BindingDialogFragment<OverlayPermissionBinding>(OverlayPermissionBinding::inflate) {

    /**
     * Bound to the main looper, so anything posted on it, dismissRunnable included, runs on the UI
     * thread where dismiss has to be called.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Closes the dialog when run; the handler can post it, and onDismiss removes it from the
     * queue.
     */
    val dismissRunnable = Runnable { dismiss() }
    var onDismissed: (() -> Unit)? = null

    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)
        // Of the two rows, only the bubble row has its title and description set in code, from
        // string resources.
        val dialog = this
        (dialog.binding.bubbleRow.title as TextView).setText(R.string.quizz_float_activities)
        dialog.binding.bubbleRow.description.setText(R.string.quizz_float_activities_des)
        // The second argument tells the shared listener class which row it serves: 0 for the
        // overlay row, 1 for the bubble row.
        val listener1 = OverlayPermissionSwitchListener(dialog, 0)
        (dialog.binding.overlayRow.toggle as SwitchCompat).setOnCheckedChangeListener(listener1)
        val listener2 = OverlayPermissionSwitchListener(dialog, 1)
        (dialog.binding.bubbleRow.toggle as SwitchCompat).setOnCheckedChangeListener(listener2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be registered in onCreate, because AndroidX throws if registerForActivityResult is
        // called once the fragment has started.
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackHandler(this, 6))
    }

    /**
     * Re-reads both permissions every time the user comes back, for example from a settings
     * screen. Once overlay drawing is allowed and the service is enabled, nothing is left to
     * grant, so the dialog closes itself.
     */
    override fun onResume() {
        super.onResume()
        updateSwitches()
        // updateSwitches runs before the check, so the switches show the current state even when
        // the dialog stays open.
        if (Settings.canDrawOverlays(requireContext()) && isBubbleServiceRunning()) {
            dismiss()
        }
    }

    /**
     * A granted permission leaves its switch checked and disabled, so the user can only turn on
     * what is missing and cannot switch a granted one off from here.
     */
    fun updateSwitches() {
        val dialog = this
        (dialog.binding.overlayRow.toggle as SwitchCompat).setChecked(Settings.canDrawOverlays(requireContext()))
        (dialog.binding.overlayRow.toggle as SwitchCompat).setEnabled(!Settings.canDrawOverlays(requireContext()))
        (dialog.binding.bubbleRow.toggle as SwitchCompat).setChecked(isBubbleServiceRunning())
        (dialog.binding.bubbleRow.toggle as SwitchCompat).setEnabled(!isBubbleServiceRunning())
    }

    fun isBubbleServiceRunning(): Boolean {
        // Asks AccessibilityUtils about BubbleTranslateService. This one check feeds both the
        // bubble switch and the auto-close in onResume.
        val isEnabled = AccessibilityUtils.isServiceEnabled(requireContext(), BubbleTranslateService::class.java)
        return isEnabled
    }

    override fun onDismiss(dismissInterface: DialogInterface) {
        super.onDismiss(dismissInterface)
        // Drops any queued dismissRunnable so it cannot run after the dialog is already gone.
        handler.removeCallbacks(dismissRunnable)
    }
}
