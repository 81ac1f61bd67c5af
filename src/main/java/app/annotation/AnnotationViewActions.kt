/*
 * One callback type for the annotation screen, whose kind picks the behavior. Kind 0 starts an
 * activity through BaseAdActivity.startActivityWithAd with a null intent. Kind 1 toggles the menu
 * group, and kind 2 opens a confirm dialog and hides the menu. Any other kind takes a nullable
 * list of Annotation and shows it. Kinds 0 to 2 cast their argument to View, which throws for
 * anything else.
 */
package app.annotation

import android.content.Intent
import android.view.View
import app.ads.BaseAdActivity
import app.common.ActionRunnable
import dialog.DialogUtils
import app.quiz.ui.Annotation
import util.ViewUtils
import com.seltavia.aitranslator.ui.features.learn.exercise.annotation.AnnotationActivity

class AnnotationViewActions(
    val activity: AnnotationActivity,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        when (kind) {
            0 -> {
                state as View
                BaseAdActivity.startActivityWithAd(activity, null as Intent?, true, 5)
            }

            1 -> {
                state as View
                val isVisible = activity.binding.groupsMenu.visibility == View.VISIBLE
                // Any state other than VISIBLE, including INVISIBLE, counts as hidden, so the
                // toggle makes it VISIBLE.
                activity.binding.groupsMenu.visibility = if (!isVisible) View.VISIBLE else View.GONE
            }

            2 -> {
                state as View
                DialogUtils.showConfirmDialog(
                    activity,
                    ActionRunnable(activity, 7)::run,
                )
                // The menu is hidden as soon as the dialog opens, without waiting for the user's
                // answer.
                ViewUtils.hide(activity.binding.groupsMenu)
            }

            else -> {
                // Null is collectionState's value before loading and is ignored, which leaves the
                // list and empty marker unchanged; an empty list shows ivNoData.
                val uiState = state as List<Annotation>?
                if (uiState != null) {
                    val adapter = activity.annotationAdapter
                    adapter.annotations = uiState

                    // Every row is rebound because there is no diff against the previous list.
                    adapter.notifyDataSetChanged()
                    val isVisible = uiState.isEmpty()
                    activity.binding.ivNoData.visibility = if (isVisible) View.VISIBLE else View.GONE
                }
            }
        }
    }
}
