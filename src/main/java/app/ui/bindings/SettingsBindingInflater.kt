/*
 * Inflates the settings screen and builds an ActivitySettingsBinding from its root, a native ad
 * template view, a header toolbar binding and seven text rows. The root is cast first. The ad view
 * and the toolbar are checked next, then the toolbar's back button, premium icon, badge and title
 * are looked up inside it, and the text rows follow. Each lookup is checked at once: the first
 * view that is missing or has the wrong type aborts with a NullPointerException naming its
 * resource. The checked views are then handed to the binding positionally.
 */
package app.ui.bindings

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.MiscUtils
import com.seltavia.aitranslator.R
import app.binding.SettingsBinding as ActivitySettingsBinding
import app.binding.HeaderToolbarBinding
import com.lutech.ads.nativead.TemplateView

/**
 * Provides a callback to create an [ActivitySettingsBinding] directly from a layout.
 */
class SettingsBindingInflater : (LayoutInflater) -> ActivitySettingsBinding {
    override fun invoke(inflater: LayoutInflater): ActivitySettingsBinding {
        // Passing null as the parent with attachToRoot false returns the inflated top view on its
        // own.
        val root = inflater.inflate(R.layout.activity_settings, null, false)
        // The root is cast before any lookup, so a top element that is not a LinearLayout
        // fails at once, ahead of the missing-view checks.
        val rootLayout = root as LinearLayout
        var id = R.id.nativeAds
        // The ad slot must be a TemplateView. A view of any other class becomes null through as?
        // and throws like a missing one.
        val nativeAds = MiscUtils.findViewInChildren(root, id) as? TemplateView
        if (nativeAds == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }

        id = R.id.toolbar
        val statsHeaderView = MiscUtils.findViewInChildren(root, id)
        if (statsHeaderView == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }
        val statsHeaderBinding = run {
            // This id shadows the outer one, so after the block the outer id still holds
            // R.id.toolbar until it is reassigned for tvHistory.
            var id = R.id.ivBack
            val backButton = MiscUtils.findViewInChildren(statsHeaderView, id) as? ImageView
            if (backButton == null) {
                throw NullPointerException(
                    "Missing required view with ID: ${
                        statsHeaderView.resources.getResourceName(
                            id
                        )
                    }")
            }

            id = R.id.ivPremium
            // Unlike the about and help inflaters, this one requires the premium icon and checks
            // it before passing it to the header binding.
            val proIcon = MiscUtils.findViewInChildren(statsHeaderView, id) as? ImageView
            if (proIcon == null) {
                throw NullPointerException(
                    "Missing required view with ID: ${
                        statsHeaderView.resources.getResourceName(
                            id
                        )
                    }")
            }

            // Only checked for presence; the header binding does not keep it.
            id = R.id.proBadge
            val proBadge = MiscUtils.findViewInChildren(statsHeaderView, id) as? LinearLayout
            if (proBadge == null) {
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

            // The toolbar cast to ConstraintLayout is a plain as cast, so a toolbar of another
            // type throws ClassCastException rather than the missing-view error.
            HeaderToolbarBinding(
                statsHeaderView as ConstraintLayout,
                backButton,
                tvTitle,
                proIcon,
            )
        }

        id = R.id.tvHistory
        // The resource IDs and variable names differ (tvHistory becomes tvClearHistory, tvPolicy
        // becomes tvPrivacy). The error message uses the resource name, not the variable.
        val tvClearHistory = MiscUtils.findViewInChildren(root, id) as? TextView
        if (tvClearHistory == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }

        id = R.id.tvShareApp
        val tvShare = MiscUtils.findViewInChildren(root, id) as? TextView
        if (tvShare == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }

        id = R.id.tvFeedback
        val tvFeedback = MiscUtils.findViewInChildren(root, id) as? TextView
        if (tvFeedback == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }

        id = R.id.tvLanguage
        val tvTranslationLanguage = MiscUtils.findViewInChildren(root, id) as? TextView
        if (tvTranslationLanguage == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }

        id = R.id.tvPolicy
        val tvPrivacy = MiscUtils.findViewInChildren(root, id) as? TextView
        if (tvPrivacy == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }

        id = R.id.tvMoreApp
        val tvMoreApps = MiscUtils.findViewInChildren(root, id) as? TextView
        if (tvMoreApps == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }

        id = R.id.tvRateUs
        val tvRateApp = MiscUtils.findViewInChildren(root, id) as? TextView
        if (tvRateApp == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }

        // Arguments are positional, so this order, not the lookup order, decides which binding
        // field gets each view. For example, tvRateApp is looked up last but passed fifth, right
        // after tvClearHistory and tvShare.
        return ActivitySettingsBinding(
            rootLayout,
            statsHeaderBinding,
            tvClearHistory,
            tvShare,
            tvRateApp,
            tvTranslationLanguage,
            tvFeedback,
            tvPrivacy,
            tvMoreApps,
            nativeAds,
        )
    }

    /**
     * One shared instance with no state serves every inflation.
     */
    companion object {
        /** Singleton binding provider. */
        val INFLATER = SettingsBindingInflater()
    }
}
