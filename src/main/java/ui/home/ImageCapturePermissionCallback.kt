/*
 * Handles results on the fragment side in the same way HomeActivityCallbacks does for the
 * activity. Kind 0 receives a camera permission grant flag and any other kind a returned activity
 * result. Each opens IntentFactory's screen from the fragment when the camera is allowed.
 */
package ui.home

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import app.intent.IntentFactory
import app.prefs.CameraPermissionPrefs

class ImageCapturePermissionCallback(
    private val fragment: HomeFragment,
    private val kind: Int
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(value: Any?) {
        when (this.kind) {
            0 -> {
                // The request is recorded before the outcome is checked, so it is marked even on
                // denial.
                val granted = value as Boolean
                CameraPermissionPrefs.markCameraRequested()
                if (granted) {
                    fragment.startActivity(
                        IntentFactory.createIntent(
                            fragment.requireContext()
                        )
                    )
                }
            }

            else -> {
                // Only the current CAMERA permission matters; requireContext throws if the
                // fragment was detached before the result arrived.
                val result = value as ActivityResult?
                if (ContextCompat.checkSelfPermission(
                        fragment.requireContext(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    fragment.startActivity(
                        IntentFactory.createIntent(
                            fragment.requireContext()
                        )
                    )
                }
            }
        }
    }
}
