/*
 * Builds an ActivityHomeBinding by hand from the activity_home layout. It inflates the layout with
 * no parent, looks up each required view, and throws a NullPointerException naming the resource as
 * soon as one is missing. Views in the bottom row and the toolbar are looked up inside those
 * containers and grouped into HomeNavBarBinding and HomeToolbarBinding. Those two bindings, the
 * pager and the two ad template views then go into the final binding. The argument is cast to
 * LayoutInflater, and callers can share the single INFLATOR instance because the class holds no
 * state.
 */
package ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.binding.ActivityHomeBinding
import app.binding.HomeNavBarBinding
import app.binding.HomeToolbarBinding
import app.functions.SingleArgFunction
import app.util.MiscUtils
import com.seltavia.aitranslator.R

class ActivityHomeBindingInflater : SingleArgFunction {
    override fun invoke(inflater: Any?): ActivityHomeBinding {
        val layoutInflater = inflater as LayoutInflater
        // The layout is inflated with a null parent and attachToRoot false, so the root gets no
        // layout params from a container and is not attached anywhere here.
        val root = layoutInflater.inflate(R.layout.activity_home, null as ViewGroup?, false)

        // main is read with findViewById on the root, while every other view goes through
        // MiscUtils.findViewInChildren; either way, a missing view ends inflation with a message
        // that carries the full resource name.
        val main = root.findViewById<ConstraintLayout>(R.id.main)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(
                    R.id.main
                )
            )
        // The row's children are searched inside navBar only, so their IDs need be unique only
        // within that row.
        val navBar = MiscUtils.findViewInChildren(root, R.id.navBar) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.navBar)
        )

        // Each tab must exist and must be a LinearLayout; a view of another type fails the cast
        // with ClassCastException before the null check is reached.
        val discoverTab = MiscUtils.findViewInChildren(navBar, R.id.discoverTab) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + navBar.resources.getResourceName(R.id.discoverTab)
            )
        val chatTab = MiscUtils.findViewInChildren(navBar, R.id.chatTab) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + navBar.resources.getResourceName(R.id.chatTab)
            )
        val voiceTab = MiscUtils.findViewInChildren(navBar, R.id.voiceTab) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + navBar.resources.getResourceName(R.id.voiceTab)
            )
        val homeTab = MiscUtils.findViewInChildren(navBar, R.id.homeTab) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + navBar.resources.getResourceName(R.id.homeTab)
            )
        // tagIcon must exist but is not passed into HomeNavBarBinding.
        val tagIcon = MiscUtils.findViewInChildren(navBar, R.id.tagIcon) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + navBar.resources.getResourceName(R.id.tagIcon)
            )

        // navBar must be a LinearLayout, otherwise this cast throws ClassCastException.
        val navBarBinding = HomeNavBarBinding(
            navBar as LinearLayout,
            homeTab,
            homeTab,
            voiceTab,
            chatTab,
            discoverTab,
        )

        // The inflated root is the binding's root, so the top-level element of activity_home must
        // be a ConstraintLayout or this cast throws.
        val rootConstraint = root as ConstraintLayout
        // The two ad template views are searched across the whole layout, not inside the toolbar
        // or the nav row.
        val templateViewExpand = MiscUtils.findViewInChildren(root, R.id.myTemplate) as com.lutech.ads.nativead.TemplateView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.myTemplate)
            )
        val templateViewExpandCollapse = MiscUtils.findViewInChildren(root, R.id.myTemplateCollapse) as com.lutech.ads.nativead.TemplateViewCollapse?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.myTemplateCollapse)
            )

        val toolbar = MiscUtils.findViewInChildren(root, R.id.toolbar) ?: throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(R.id.toolbar)
        )
        // These lookups are scoped to toolbar, not the whole layout.
        val ivPremium = MiscUtils.findViewInChildren(toolbar, R.id.ivPremium) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + toolbar.resources.getResourceName(R.id.ivPremium)
            )
        val ivSettings = MiscUtils.findViewInChildren(toolbar, R.id.ivSettings) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + toolbar.resources.getResourceName(R.id.ivSettings)
            )
        // ivStar must exist as a LinearLayout but is not stored in HomeToolbarBinding.
        val ivStar = MiscUtils.findViewInChildren(toolbar, R.id.ivStar) as android.widget.LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + toolbar.resources.getResourceName(R.id.ivStar)
            )
        val tvTitle = MiscUtils.findViewInChildren(toolbar, R.id.tvTitle) as android.widget.TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + toolbar.resources.getResourceName(R.id.tvTitle)
            )

        // toolbar must be a ConstraintLayout for this cast.
        val toolbarBinding = HomeToolbarBinding(
            toolbar as ConstraintLayout,
            tvTitle,
            ivPremium,
            ivSettings,
        )

        // The pager must exist and must be a ViewPager2.
        val pager = MiscUtils.findViewInChildren(root, R.id.viewPager) as ViewPager2?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.viewPager)
            )

        // Argument order must match ActivityHomeBinding's constructor; pager and navBarBinding
        // each fill two consecutive slots.
        return ActivityHomeBinding(
            rootConstraint,
            main,
            toolbarBinding,
            pager,
            pager,
            navBarBinding,
            navBarBinding,
            templateViewExpand,
            templateViewExpandCollapse,
        )
    }

    companion object {
        /**
         * A single shared instance that any caller can reuse for every inflation.
         */
        val INFLATOR = ActivityHomeBindingInflater()
    }
}
