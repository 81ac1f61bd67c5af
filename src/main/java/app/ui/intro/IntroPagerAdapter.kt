/*
 * Serves each ViewPager2 page from the fragments list, so the page count always equals the list
 * size.
 */
package app.ui.intro

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of a ViewPager2 from a list of fragments (the intro slides, Home's tabs). */
class IntroPagerAdapter(
    activity: FragmentActivity,
    var fragments: List<Fragment> = arrayListOf()
) : FragmentStateAdapter(activity) {
    override fun getItemCount() = fragments.size

    /**
     * Returns the stored instance itself; a position past the end of the list throws
     * IndexOutOfBoundsException.
     */
    override fun createFragment(position: Int) = fragments[position]
}
