/*
 * Pads a view by the system bar insets and, once a nonzero top inset has arrived, detaches itself
 * from the activity's root view so later inset passes leave that padding alone.
 */
package app.common

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.seltavia.aitranslator.ui.features.download_model.DownloadModelActivity

class InsetsListener(
    private val activity: DownloadModelActivity
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {

        val systemBars =
            insets.getInsets(WindowInsetsCompat.Type.systemBars())

        v.setPadding(
            systemBars.left,
            systemBars.top,
            systemBars.right,
            systemBars.bottom
        )

        // Once the top inset has been applied, stop listening on the root view
        if (systemBars.top > 0) {
            // While top is still 0 the listener stays attached, so a later pass with real insets
            // is still applied.
            ViewCompat.setOnApplyWindowInsetsListener(
                activity.binding.root,
                null
            )
        }

        // Returned unconsumed, so child views still receive the same insets.
        return insets
    }
}
