/*
 * Acts as one click listener for the bubble's buttons, with kind choosing the action; the branches
 * that open an activity or flip the moving flag also toggle expansion afterwards.
 */
package app.bubble

import android.content.Intent
import android.view.View
import app.util.hide
import com.seltavia.aitranslator.service.BubbleTranslateService
import com.seltavia.aitranslator.ui.features.chat_translate.ChatTranslateActivity
import com.seltavia.aitranslator.ui.features.translator.TranslatorActivity

class BubbleClickActions(
    private val service: BubbleTranslateService,
    private val kind: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        // The kind selects which button this listener serves.
        when (kind) {
            0 -> {
                // Skips the toggle when isDocked is true, which DragTouchListener sets once a
                // touch moves past 5 pixels, so ending a drag does not also expand the bubble.
                if (!service.isDocked) service.toggleExpanded()
            }
            1 -> service.toggleExpanded()
            2 -> service.toggleExpanded()
            3 -> {
                service.translationChip?.let { it.root.hide() }
                service.removeAllViews()
            }
            4 -> {
                // FLAG_ACTIVITY_NEW_TASK is needed because the start comes from a service, not an
                // activity.
                service.startActivity(TranslatorActivity.newIntent(service, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                service.toggleExpanded()
            }
            5 -> {
                val intent = Intent(service, ChatTranslateActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                service.startActivity(intent)
                service.toggleExpanded()
            }
            else -> {
                val newMoving = !service.isMoving()
                service.moveDelegate.setValue(service, BubbleTranslateService.movePropertyRefs[0], newMoving)
                service.toggleExpanded()
            }
        }
    }
}
