package feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityFeedbackBinding
import app.util.MiscUtils
import com.seltavia.aitranslator.R

/**
 * Looks up each required view in order and stops at the first one missing. The error then names
 * that view's resource id.
 */
object FeedbackBindingInflater : (LayoutInflater) -> ActivityFeedbackBinding {
    override fun invoke(layoutInflater: LayoutInflater): ActivityFeedbackBinding {
        // With no parent, any layout params declared on the root element are ignored.
        val view = layoutInflater.inflate(R.layout.activity_feedback, null as ViewGroup?, false)
        // Tracks the id of the view being looked up, for the error message
        var i = R.id.btnBack
        val btnBack = MiscUtils.findViewInChildren(view, i) as ImageView?
        if (btnBack != null) {
            i = R.id.btnSend
            val btnSend = MiscUtils.findViewInChildren(view, i) as TextView?
            if (btnSend != null) {
                i = R.id.btnPickPicture
                val btnPickPicture = MiscUtils.findViewInChildren(view, i) as TextView?
                if (btnPickPicture != null) {
                    i = R.id.etFeedback
                    val etFeedback = MiscUtils.findViewInChildren(view, i) as EditText?
                    if (etFeedback != null) {
                        i = R.id.fileAttachContainer
                        // This container is only checked for presence and is not passed into the
                        // binding.
                        if ((MiscUtils.findViewInChildren(view, i) as LinearLayout?) != null) {
                            // The inflated root must be a LinearLayout. Any other root type
                            // throws ClassCastException here instead of the missing-view error.
                            val rootView = view as LinearLayout
                            i = R.id.rvImages
                            val rvImages = MiscUtils.findViewInChildren(view, i) as RecyclerView?
                            if (rvImages != null) {
                                i = R.id.rvLanguages
                                val rvFeedbackTypes = MiscUtils.findViewInChildren(view, i) as RecyclerView?
                                if (rvFeedbackTypes != null) {
                                    return ActivityFeedbackBinding(
                                        rootView,
                                        btnBack,
                                        rvFeedbackTypes,
                                        etFeedback,
                                        btnPickPicture,
                                        rvImages,
                                        btnSend,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Here i holds the id of the first lookup that came back null. For example, if only
        // rvFeedbackTypes is absent, the message names rvLanguages.
        val resName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resName)
    }
}
