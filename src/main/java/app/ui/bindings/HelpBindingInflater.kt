/*
 * Inflates the help screen's layout and turns it into an ActivityHelpBinding made of five
 * HelpItemBinding sections and a header toolbar binding. Each section container is found by ID,
 * checked, and handed to HelpItemBinding.bind. The scroll view is checked next, and then the
 * toolbar's back button and title are looked up inside the toolbar. Any required view that is
 * absent, or that has the wrong type in the typed lookups, stops inflation with a
 * NullPointerException naming its resource, and no later lookup runs.
 */
package app.ui.bindings

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.util.MiscUtils
import com.seltavia.aitranslator.R
import app.binding.HelpBinding as ActivityHelpBinding
import app.binding.HeaderToolbarBinding
import app.binding.HelpItemBinding

/**
 * Provides a callback to create an [ActivityHelpBinding] directly from a layout.
 */
class HelpBindingInflater : (LayoutInflater) -> ActivityHelpBinding {
    override fun invoke(inflater: LayoutInflater): ActivityHelpBinding {
        val root = inflater.inflate(R.layout.activity_help, null, false)
        // id is reassigned before each lookup, so the exception message names the view whose
        // lookup failed.
        var id = R.id.itemHelpHowToWork
        // The five help sections are each found by ID and handed to HelpItemBinding.bind. Only the
        // container's presence is checked here.
        val howToUseView = MiscUtils.findViewInChildren(root, id)
        // getResourceName reports the ID in package:type/entry form, so the message points at the
        // exact resource that was not found.
        if (howToUseView == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }
        // bind runs only after the check above, so it never receives null.
        val howToUseBinding = HelpItemBinding.bind(howToUseView)

        id = R.id.itemHelpLearn
        val freeTranslationView = MiscUtils.findViewInChildren(root, id)
        if (freeTranslationView == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }
        val freeTranslationBinding = HelpItemBinding.bind(freeTranslationView)

        id = R.id.itemHelpTranslate
        val changeLanguageView = MiscUtils.findViewInChildren(root, id)
        if (changeLanguageView == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }
        val changeLanguageBinding = HelpItemBinding.bind(changeLanguageView)

        id = R.id.itemHelpAnnotations
        val interfaceAppearanceView = MiscUtils.findViewInChildren(root, id)
        if (interfaceAppearanceView == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }
        val interfaceAppearanceBinding = HelpItemBinding.bind(interfaceAppearanceView)

        id = R.id.itemHelpTextToSpeech
        val callForAssistanceView = MiscUtils.findViewInChildren(root, id)
        if (callForAssistanceView == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }
        val callForAssistanceBinding = HelpItemBinding.bind(callForAssistanceView)

        // Only checked for presence; the binding does not keep it.
        id = R.id.scrollView
        // A scroll view of another class becomes null through as? here and throws as if it were
        // absent.
        val scrollView = MiscUtils.findViewInChildren(root, id) as? NestedScrollView
        if (scrollView == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }

        id = R.id.toolbar
        val statsHeaderView = MiscUtils.findViewInChildren(root, id)
        if (statsHeaderView == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }
        // The id declared here shadows the outer one, so the outer id still holds
        // R.id.toolbar after this block.
        val statsHeaderBinding = run {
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

            // The ConstraintLayout cast throws ClassCastException for a toolbar of any other type,
            // and ivPremium is passed from findViewById without a presence check.
            HeaderToolbarBinding(
                statsHeaderView as ConstraintLayout,
                backButton,
                tvTitle,
                statsHeaderView.findViewById(R.id.ivPremium)
            )
        }

        // Arguments are positional, so the five section bindings must stay in the order
        // ActivityHelpBinding's constructor declares. The root cast to LinearLayout happens only
        // now, after all lookups.
        return ActivityHelpBinding(
            root as LinearLayout,
            statsHeaderBinding,
            howToUseBinding,
            freeTranslationBinding,
            changeLanguageBinding,
            interfaceAppearanceBinding,
            callForAssistanceBinding,
        )
    }

    /**
     * The inflater keeps no state, so this one shared instance can serve every inflation.
     */
    companion object {
        /** Singleton binding provider. */
        val INFLATER = HelpBindingInflater()
    }
}
