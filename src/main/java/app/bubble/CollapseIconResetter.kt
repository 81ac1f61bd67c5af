/*
 * Waits 3 seconds, then restores the side's collapsed icon without a background, updates the
 * padding, and hides and empties the translation chip.
 */
package app.bubble

import android.widget.ImageView
import app.util.hide
import com.seltavia.aitranslator.service.BubbleTranslateService
import kotlinx.coroutines.delay

class CollapseIconResetter(
    private val service: BubbleTranslateService,
    private val view: ImageView
) {
    suspend fun run() {
        delay(3000L)
        view.setImageResource(if (service.alignLeft) 2131165815 else 2131165816)
        view.background = null
        service.updateCollapsedPadding(true)
        service.translationChip?.let {
            it.root.hide()
            service.translationChip!!.root.text = null
            // Clearing it makes the next lookup see new bounds and translate again.
            service.foundTextNode = null
        }
    }
}
