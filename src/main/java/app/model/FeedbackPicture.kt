/*
 * Wraps the Uri of a single picture attached to feedback.
 */
package app.model

import android.net.Uri

data class FeedbackPicture(
    val uri: Uri,
)
