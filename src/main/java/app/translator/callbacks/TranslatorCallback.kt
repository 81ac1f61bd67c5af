/*
 * Starts the image capture screen after a result and pads a view for the system bars. The kind
 * given at construction decides how onResult reads its result: kind 1 treats it as a Boolean
 * grant, and any other kind rechecks the camera permission. As an insets listener, it pads the
 * view and then unregisters from the activity binding's root once a positive top inset arrives.
 */
package app.translator.callbacks

import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.seltavia.aitranslator.ui.features.image_translate.ImageCaptureActivity
import com.seltavia.aitranslator.ui.features.translator.TranslatorActivity

class TranslatorCallback(val activity: TranslatorActivity, val kind: Int) : OnApplyWindowInsetsListener {

    fun onResult(result: Any?) {
        when (kind) {
            1 -> {
                // result must be a non-null Boolean here; any other value throws on the cast.
                if (result as Boolean) {
                    activity.startActivity(
                        ImageCaptureActivity.createIntent(activity)
                    )
                }
            }
            else -> {
                // The result value is ignored on this branch; only the current camera permission
                // state decides.
                if (ContextCompat.checkSelfPermission(
                        activity,
                        android.Manifest.permission.CAMERA
                    )
                    == PERMISSION_GRANTED
                ) {
                    activity.startActivity(
                        ImageCaptureActivity.createIntent(activity)
                    )
                }
            }
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // System bar insets
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(
            systemBars.left,
            systemBars.top,
            systemBars.right,
            systemBars.bottom
        )
        // Only a positive top inset removes the listener; zero leaves it in place.
        if (systemBars.top > 0) {
            // Detaches from the activity binding's root, so later inset dispatches to that view no
            // longer repad it.
            ViewCompat.setOnApplyWindowInsetsListener(activity.getBinding().root, null)
        }
        return insets
    }
}
