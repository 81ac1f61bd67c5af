/*
 * Pads the feedback root by the system bar insets, and takes the image picker's single result Uri
 * and adds it to the activity's image adapter. Both result branches, chosen by mode, take the same
 * steps.
 */
package feedback

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.seltavia.aitranslator.ui.features.feedback.FeedbackActivity

class FeedbackListener(private val activity: FeedbackActivity, private val mode: Int) : OnApplyWindowInsetsListener,
    ActivityResultCallback<Uri?> {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Pad the view by the system bar insets
        v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
        // The listener stays registered while the top inset is zero; the first nonzero top inset
        // unregisters it, so later inset changes no longer alter the padding.
        if (systemBars.top > 0) {
            // Once a top inset has been applied, stop listening on the root
            ViewCompat.setOnApplyWindowInsetsListener(activity.binding.getRoot(), null)
        }
        // Returned unconsumed, so child views still receive the insets.
        return insets
    }

    override fun onActivityResult(imageUri: Uri?) {
        if (mode == 1) {
            // A null Uri means the picker returned nothing, e.g. on cancel.
            if (imageUri != null) {
                try {
                    // Persisting read access keeps the Uri usable later; if this throws, the image
                    // is not added.
                    activity.contentResolver.takePersistableUriPermission(imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    activity.imageAdapter.addImage(imageUri)
                } catch (e: Exception) {
                }
            }
        } else {
            if (imageUri != null) {
                try {
                    activity.contentResolver.takePersistableUriPermission(imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    activity.imageAdapter.addImage(imageUri)
                } catch (e: Exception) {
                }
            }
        }
    }
}
