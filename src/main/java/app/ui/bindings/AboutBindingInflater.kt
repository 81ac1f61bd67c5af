/*
 * Inflates the about screen's layout and gathers its views into an ActivityAboutBinding, checking
 * each required view before the binding is built. The toolbar is found first. Its back button and
 * title are then looked up inside it to build a HeaderToolbarBinding, and the app name, version
 * and link text views are checked last. The first view that is missing or has the wrong type stops
 * the work with a NullPointerException naming that view's resource.
 */
package app.ui.bindings

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.MiscUtils
import com.seltavia.aitranslator.R
import app.binding.AboutBinding as ActivityAboutBinding
import app.binding.HeaderToolbarBinding

/**
 * Provides a callback to create an [ActivityAboutBinding] directly from a layout.
 */
class AboutBindingInflater : (LayoutInflater) -> ActivityAboutBinding {
    override fun invoke(inflater: LayoutInflater): ActivityAboutBinding {
        // With a null parent and attachToRoot false, inflate returns the layout's top view without
        // attaching it to any parent.
        val root = inflater.inflate(R.layout.activity_about, null, false)
        var id = R.id.toolbar
        val statsHeaderView = MiscUtils.findViewInChildren(root, id)
        if (statsHeaderView == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }
        val statsHeaderBinding = run {
            var id = R.id.ivBack
            // The as? cast turns a view of the wrong type into null, so it fails the same check as
            // a missing one. The id declared just above shadows the outer id for this whole block.
            val backButton = MiscUtils.findViewInChildren(statsHeaderView, id) as? ImageView
            if (backButton == null) {
                throw NullPointerException(
                    "Missing required view with ID: ${
                        statsHeaderView.resources.getResourceName(
                            id
                        )
                    }")
            }

            id = R.id.tvTitle
            val tvTitle = MiscUtils.findViewInChildren(statsHeaderView, id) as? TextView
            if (tvTitle == null) {
                throw NullPointerException(
                    "Missing required view with ID: ${
                        statsHeaderView.resources.getResourceName(
                            id
                        )
                    }")
            }

            // ivPremium is fetched with findViewById and passed without a presence check, unlike
            // the other header views. The ConstraintLayout cast throws ClassCastException if the
            // toolbar has another type.
            HeaderToolbarBinding(
                statsHeaderView as ConstraintLayout,
                backButton,
                tvTitle,
                statsHeaderView.findViewById(R.id.ivPremium)
            )
        }

        // Only checked for presence; the binding does not keep it.
        id = R.id.tvAppName
        val tvAppName = MiscUtils.findViewInChildren(root, id) as? TextView
        if (tvAppName == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }

        id = R.id.tvVersion
        val tvVersion = MiscUtils.findViewInChildren(root, id) as? TextView
        if (tvVersion == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }

        id = R.id.tvHref
        val tvCompany = MiscUtils.findViewInChildren(root, id) as? TextView
        if (tvCompany == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }

        // The root is cast only here, after every lookup has passed, so a wrong root type is
        // reported after the missing-view checks.
        return ActivityAboutBinding(
            root as LinearLayout,
            statsHeaderBinding,
            tvVersion,
            tvCompany
        )
    }

    companion object {
        /** Singleton binding provider. */
        val INFLATER = AboutBindingInflater()
    }
}
