/*
 * Maps the pager's selected page to a word index stored on the activity.
 */
package wordlock

import androidx.viewpager2.widget.ViewPager2
import com.seltavia.aitranslator.ui.features.word_lock.WordLockActivity

/** Keeps the index of the word on screen (the pager wraps the 30 words). */
class WordPageChangeCallback(private val viewPager: ViewPager2, private val activity: WordLockActivity) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // The pager has more pages than there are words, so the position wraps. With 30 words,
        // page 31 becomes word 1.
        activity.selectedIndex = position % WordLockActivity.wordDefinitions.size
    }
}
