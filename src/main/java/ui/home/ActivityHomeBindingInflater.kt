package ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.ActivityHomeBinding
import app.binding.ItemBinding
import app.binding.RadioRowBinding
import app.functions.SingleArgFunction
import app.util.MiscUtils
import com.seltavia.aitranslator.R

/**
 * Builds ActivityHomeBinding from activity_home. Each required view is looked up, and a missing
 * one throws NullPointerException naming its resource ID.
 */
class ActivityHomeBindingInflater : SingleArgFunction {
    override fun invoke(inflater: Any?): ActivityHomeBinding {
        val layoutInflater = inflater as LayoutInflater
        // Inflated with no parent and never attached. The caller places the root itself.
        val root = layoutInflater.inflate(R.layout.activity_home, null as ViewGroup?, false)

        val homeRootFl = MiscUtils.findViewInChildren(root, R.id.homeRootFl) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(
                    R.id.homeRootFl
                )
            )
        // The row's children are searched inside radioRow only, so their IDs need be unique only
        // within that row.
        val radioRow = MiscUtils.findViewInChildren(root, R.id.radioRow) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.radioRow)
        )

        val first = MiscUtils.findViewInChildren(radioRow, R.id.first) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + radioRow.resources.getResourceName(R.id.first)
            )
        val second = MiscUtils.findViewInChildren(radioRow, R.id.second) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + radioRow.resources.getResourceName(R.id.second)
            )
        val third = MiscUtils.findViewInChildren(radioRow, R.id.third) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + radioRow.resources.getResourceName(R.id.third)
            )
        val tag = MiscUtils.findViewInChildren(radioRow, R.id.tag) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + radioRow.resources.getResourceName(R.id.tag)
            )
        // tagIcon must exist but is not passed into RadioRowBinding.
        val tagIcon = MiscUtils.findViewInChildren(radioRow, R.id.tagIcon) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + radioRow.resources.getResourceName(R.id.tagIcon)
            )

        // radioRow must be a LinearLayout, otherwise this cast throws ClassCastException.
        val radioRowBinding = RadioRowBinding(
            radioRow as LinearLayout,
            first,
            second,
            third,
            tag,
            6
        )

        // The layout root must be a ConstraintLayout, or this cast throws.
        val rootConstraint = root as ConstraintLayout
        val templateViewExpand = MiscUtils.findViewInChildren(root, R.id.templateViewExpand) as com.lutech.ads.nativead.TemplateView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.templateViewExpand)
            )
        val templateViewExpandCollapse = MiscUtils.findViewInChildren(root, R.id.templateViewExpandCollapse) as com.lutech.ads.nativead.TemplateViewCollapse?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.templateViewExpandCollapse)
            )

        val itemNative12 = MiscUtils.findViewInChildren(root, R.id.itemNative12) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.itemNative12)
        )
        // These lookups are scoped to itemNative12, not the whole layout.
        val ivIcon = MiscUtils.findViewInChildren(itemNative12, R.id.ivIcon) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemNative12.resources.getResourceName(R.id.ivIcon)
            )
        val ivFlag = MiscUtils.findViewInChildren(itemNative12, R.id.ivFlag) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemNative12.resources.getResourceName(R.id.ivFlag)
            )
        // ivStar must exist as a LinearLayout but is not stored in ItemBinding.
        val ivStar = MiscUtils.findViewInChildren(itemNative12, R.id.ivStar) as android.widget.LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemNative12.resources.getResourceName(R.id.ivStar)
            )
        val tvLabelLang = MiscUtils.findViewInChildren(itemNative12, R.id.tvLabelLang) as android.widget.TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemNative12.resources.getResourceName(R.id.tvLabelLang)
            )

        // itemNative12 must be a ConstraintLayout for this cast.
        val itemNative12Binding = ItemBinding(
            itemNative12 as ConstraintLayout,
            ivIcon,
            ivFlag,
            tvLabelLang,
            0
        )

        val pager = MiscUtils.findViewInChildren(root, R.id.pager) as ViewPager2?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.pager)
            )

        return ActivityHomeBinding(
            rootConstraint,
            homeRootFl,
            radioRowBinding,
            templateViewExpand,
            templateViewExpandCollapse,
            itemNative12Binding,
            pager
        )
    }

    companion object {
        /**
         * One shared instance. invoke keeps no state between calls.
         */
        val INFLATOR = ActivityHomeBindingInflater()
    }
}
