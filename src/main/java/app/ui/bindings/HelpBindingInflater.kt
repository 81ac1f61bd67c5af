package app.ui.bindings

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import app.util.MiscUtils
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.databinding.ActivityHelpBinding
import app.binding.StatsHeaderBinding
import app.binding.TextPairBinding

/**
 * Provides a callback to create an [ActivityHelpBinding] directly from a layout.
 */
class HelpBindingInflater : (LayoutInflater) -> ActivityHelpBinding {
    /**
     * Inflates activity_help the same way. The checks run in order, so when several views are
     * absent, only the first missing ID is reported.
     */
    override fun invoke(inflater: LayoutInflater): ActivityHelpBinding {
        val root = inflater.inflate(R.layout.activity_help, null, false)
        var id = R.id.howToUse
        // The five help sections are each found by ID and handed to TextPairBinding.bind. Only the
        // container's presence is checked here.
        val howToUseView = MiscUtils.findViewInChildren(root, id)
        if (howToUseView == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }
        val howToUseBinding = TextPairBinding.bind(howToUseView)

        id = R.id.freeTranslation
        val freeTranslationView = MiscUtils.findViewInChildren(root, id)
        if (freeTranslationView == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }
        val freeTranslationBinding = TextPairBinding.bind(freeTranslationView)

        id = R.id.changeLanguage
        val changeLanguageView = MiscUtils.findViewInChildren(root, id)
        if (changeLanguageView == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }
        val changeLanguageBinding = TextPairBinding.bind(changeLanguageView)

        id = R.id.interfaceAppearance
        val interfaceAppearanceView = MiscUtils.findViewInChildren(root, id)
        if (interfaceAppearanceView == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }
        val interfaceAppearanceBinding = TextPairBinding.bind(interfaceAppearanceView)

        id = R.id.callForAssistance
        val callForAssistanceView = MiscUtils.findViewInChildren(root, id)
        if (callForAssistanceView == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }
        val callForAssistanceBinding = TextPairBinding.bind(callForAssistanceView)

        // Only checked for presence; the binding does not keep it.
        id = R.id.scrollView
        val scrollView = MiscUtils.findViewInChildren(root, id) as? NestedScrollView
        if (scrollView == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }

        id = R.id.stats_header
        // The header is checked after scrollView, so a layout lacking both reports scrollView.
        val statsHeaderView = MiscUtils.findViewInChildren(root, id)
        if (statsHeaderView == null) {
            throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(id)}")
        }
        // The id declared here shadows the outer one, so the outer id still holds
        // R.id.stats_header after this block.
        val statsHeaderBinding = run {
            var id = R.id.backButton
            val backButton = MiscUtils.findViewInChildren(statsHeaderView, id) as? ImageView
            if (backButton == null) {
                throw NullPointerException(
                    "Missing required view with ID: ${
                        statsHeaderView.resources.getResourceName(
                            id
                        )
                    }")
            }

            // Only checked for presence; the header binding does not keep it.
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

            StatsHeaderBinding(
                statsHeaderView as ConstraintLayout,
                backButton,
                2
            )
        }

        // Argument order must follow the ActivityHelpBinding constructor. The root cast fails with
        // ClassCastException if the top element is not a LinearLayout.
        return ActivityHelpBinding(
            root as LinearLayout,
            howToUseBinding,
            freeTranslationBinding,
            changeLanguageBinding,
            interfaceAppearanceBinding,
            callForAssistanceBinding,
            statsHeaderBinding
        )
    }

    companion object {
        /** Singleton binding provider. */
        val INFLATER = HelpBindingInflater()
    }
}
