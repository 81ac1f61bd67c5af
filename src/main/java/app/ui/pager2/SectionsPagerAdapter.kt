/*
 * A ViewPager2 adapter whose pageType picks the page set: fixed translation pages, fixed history
 * pages, or WordLockFragment pages built from WordLockActivity.wordDefinitions. getItemCount,
 * createFragment and getItemId all switch on the same pageType, so the three must change together.
 */
package app.ui.pager2

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.belmeren.BelmeRenFragment
import app.history.HistoryFragment
import app.history.conversation.ConversationHistoryFragment
import app.valtenix.ui.TranslateFragment
import app.seltevia.SelteViaFragment
import app.wordlock.WordLockFragment
import com.seltavia.aitranslator.ui.features.word_lock.WordLockActivity

class SectionsPagerAdapter : FragmentStateAdapter {

    /**
     * 0 is the three translation pages, 1 is the two history pages, and any other value is the
     * endless word pager.
     */
    @JvmField
    val pageType: Int

    /**
     * Either constructor fixes pageType for the adapter's whole life, because it is a val.
     */
    constructor(fa: FragmentActivity, pageType: Int) : super(fa) {
        this.pageType = pageType
    }

    /**
     * This constructor always selects the word pager.
     */
    constructor(fragment: FragmentManager, lifecycle: Lifecycle) : super(fragment, lifecycle) {
        pageType = 2
    }

    override fun getItemCount(): Int {
        // Any type other than 0 or 1 reports Int.MAX_VALUE so the word pages can scroll without
        // end.
        return when (pageType) {
            // These counts must match the branches in createFragment: 3 translation pages and 2
            // history pages.
            0 -> 3
            1 -> 2
            else -> Int.MAX_VALUE
        }
    }

    override fun createFragment(position: Int): Fragment {
        return when (pageType) {
            // Type 0 reports 3 items; any other position falls back to TranslateFragment.
            0 -> when (position) {
                0 -> TranslateFragment()
                1 -> SelteViaFragment()
                2 -> BelmeRenFragment()
                else -> TranslateFragment()
            }

            1 -> {
                // History has exactly two pages, and any other position throws instead of falling
                // back to a default page.
                when (position) {
                    0 -> HistoryFragment()
                    1 -> ConversationHistoryFragment()
                    else -> throw IllegalArgumentException("Invalid position: $position")
                }
            }

            else -> {
                // The word list must not be empty, because position % 0 throws
                // ArithmeticException.
                val words = WordLockActivity.wordDefinitions
                // The pager reports an unbounded count, so positions wrap around the word list
                val actualPosition = position % words.size
                // With 5 words, position 12 maps to index 2, and that wrapped index is what goes
                // into arg_position.
                val entry = words.entries.toList()[actualPosition]

                // Each call builds a new fragment and passes the word and translation, which
                // WordLockFragment reads back by the same keys, plus the wrapped index.
                val fragment = WordLockFragment()
                val args = Bundle().apply {
                    putString("arg_word", entry.key)
                    putString("arg_translation", entry.value)
                    putInt("arg_position", actualPosition)
                }
                fragment.arguments = args
                return fragment
            }
        }
    }

    /**
     * FragmentStateAdapter's default getItemId also returns the position, so both branches give
     * the same ids.
     */
    override fun getItemId(position: Int): Long {
        return when (pageType) {
            // Type 0 has a fixed page set, so each position works as a stable ID.
            0 -> position.toLong()
            else -> super.getItemId(position)   // 其他情况使用默认实现
        }
    }
}
