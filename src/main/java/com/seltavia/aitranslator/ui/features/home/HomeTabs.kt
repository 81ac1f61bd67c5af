/*
 * Supplies the home pager's tab items and keeps the tab indicators and toolbar title in step with
 * the selected page. The item list is cast unchecked, so a wrong element type only fails where an
 * item is used.
 */
package com.seltavia.aitranslator.ui.features.home

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.lazy.NavItem
import ui.home.NavItemsProvider

/** Home's four tabs, in pager order. */
@Suppress("UNCHECKED_CAST")
fun getNavItems(activity: HomeActivity): List<NavItem> = NavItemsProvider(activity, 1).invoke() as List<NavItem>

/** Marks the tab of the page shown and puts its title in the toolbar. */
class TabPageChangeListener(
    private val activity: HomeActivity,
    private val titles: List<Int>,
    private val indicators: List<View>
) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // Exactly one indicator is selected: the one at the page index.
        indicators.forEachIndexed { index, view -> view.isSelected = index == position }
        // titles needs an entry for every page position, or this lookup throws.
        activity.binding.toolbar.tvTitle.setText(titles[position])
    }
}
