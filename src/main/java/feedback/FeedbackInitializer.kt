/*
 * Returns, by the mode fixed at construction, either a refresh of the activity's send state (modes
 * 0 and 2, returning Unit) or a new adapter whose change callback triggers that refresh (mode 1
 * for feedback topics, any other mode for image previews).
 */
package feedback

import app.languages.ImagePreviewAdapter
import app.languages.FeedbackTopicAdapter
import com.seltavia.aitranslator.ui.features.feedback.FeedbackActivity

class FeedbackInitializer(private val activity: FeedbackActivity, private val mode: Int) : () -> Any {
    override operator fun invoke(): Any {
        return when (mode) {
            0 -> {
                activity.updateSendState()
                Unit
            }

            // Creates the feedback type adapter
            1 -> {
                FeedbackTopicAdapter { activity.updateSendState() }
            }

            2 -> {
                activity.updateSendState()
                Unit
            }

            // Creates the attached image adapter
            else -> {
                ImagePreviewAdapter { activity.updateSendState() }
            }
        }
    }
}
