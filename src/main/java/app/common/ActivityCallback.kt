package app.common

import android.widget.Toast
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.ui.features.download_model.DownloadModelActivity

/**
 * A callback bound to a [DownloadModelActivity] instance; [kind] selects what it does.
 *
 * @property activity The [DownloadModelActivity] instance the callback works on.
 */
class ActivityCallback(
    private val activity: DownloadModelActivity,
    private val kind: Int
) : () -> Any? {

    /**
     * For kind 0, shows the download-failed toast while the activity is alive.
     * Otherwise returns the "language_type" extra, or "source" when it is missing.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The toast is shown only while the activity is alive.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    Toast.makeText(activity, R.string.download_model_failed, Toast.LENGTH_SHORT).show()
                }
                // Unit is returned so this branch fits the () -> Any? type.
                return Unit
            }

            else -> return activity.intent.getStringExtra("language_type") ?: "source"
        }
    }
}
