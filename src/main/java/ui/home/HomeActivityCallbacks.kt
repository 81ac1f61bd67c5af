/*
 * Serves HomeActivity as both an activity-result callback and a window-insets listener. For
 * results, kind 2 handles a camera permission request and any other kind handles a returned
 * activity result. Both paths open IntentFactory's screen when camera access is granted.
 */
package ui.home

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.intent.IntentFactory
import app.prefs.CameraPermissionPrefs
import com.seltavia.aitranslator.ui.features.home.HomeActivity

class HomeActivityCallbacks(
    private val activity: HomeActivity,
    private val kind: Int
) :
    ActivityResultCallback<Any?>, OnApplyWindowInsetsListener {

    override fun onActivityResult(value: Any?) {
        when (this.kind) {
            2 -> {
                // The request is marked as made whether or not it was granted; the screen opens
                // only on a grant.
                val granted = value as Boolean
                CameraPermissionPrefs.markCameraRequested()
                if (granted) {
                    this.activity.startActivity(IntentFactory.createIntent(this.activity))
                }
            }

            else -> {
                // The returned result is not inspected; the current CAMERA permission decides.
                val result = value as ActivityResult?
                if (ContextCompat.checkSelfPermission(
                        this.activity,
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    this.activity.startActivity(IntentFactory.createIntent(this.activity))
                }
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(systemInsets.left, systemInsets.top, systemInsets.right, systemInsets.bottom)
        // The view is padded by the system bars on each pass. The listener on binding.root is
        // removed only once a non-zero top inset arrives, so an early pass with a top of 0 keeps
        // it for the next dispatch.
        if (systemInsets.top > 0) {
            ViewCompat.setOnApplyWindowInsetsListener(
                activity.binding.root,
                null
            )
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
