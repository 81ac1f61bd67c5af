/*
 * Turns one invoke call into a sentence-screen action on the given activity, chosen by the type
 * fixed at construction. Types 0 to 4 ignore the argument. Type 0 toggles the groups menu, type 1
 * delegates to ActivityUtils, and types 2 to 4 switch the view model's category and then hide the
 * menu. Any other type casts the argument to the new sentence list for the adapter. Unit is
 * returned in every case.
 */
package app.sentences

import androidx.core.view.isVisible
import app.helpers.ActivityUtils
import app.model.SentenceItem
import app.model.SentenceType
import app.widget.hide
import com.seltavia.aitranslator.ui.features.learn.exercise.sentences.SentencesActivity
import kotlin.jvm.internal.Lambda

class SentencesClickHandler(
    private val activity: SentencesActivity,
    private val type: Int
) : Lambda<Any>(1), (Any) -> Any {
    override fun invoke(p1: Any): Any {
        // One handler serves several actions, picked by type
        when (type) {
            0 -> activity.binding.groupsMenu.isVisible = !activity.binding.groupsMenu.isVisible
            1 -> ActivityUtils.handleClick(activity, null, true, 5)
            2 -> activity.viewModel.setCategory(SentenceType.Done).also {
                activity.binding.groupsMenu.hide()
            }
            3 -> activity.viewModel.setCategory(SentenceType.Todo).also {
                activity.binding.groupsMenu.hide()
            }
            4 -> activity.viewModel.setCategory(SentenceType.Repeat).also {
                activity.binding.groupsMenu.hide()
            }
            else -> activity.sentenceAdapter.submitList(p1 as List<SentenceItem>)
        }
        return Unit
    }
}
