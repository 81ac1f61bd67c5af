/*
 * A single class serves as many callbacks on the exercise screen, and the kind fixed at
 * construction picks what invoke does. invoke casts its argument to the type that kind expects.
 * Kinds 0 to 10 are click handlers that take a View. Kinds 11 to 13 and the fallback branch are
 * observers that take an ExerciseCollection, a Boolean or a list. Passing the wrong type for a
 * kind throws ClassCastException. Every branch reads or writes the activity's binding or view
 * model, so it must run on the main thread after the binding exists.
 */
package app.exercise

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.ads.BaseAdActivity
import app.click.ClickBinder
import app.common.DismissListener
import app.events.BackToHomeEvent
import app.ext.ViewExt
import intents.IntentFactory
import app.model.ExerciseCollection
import app.text.WordTextFormatter
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.seltavia.aitranslator.ui.features.learn.exercise.main.VocabularyExerciseActivity
import com.seltavia.aitranslator.ui.features.settings.AboutActivity
import com.seltavia.aitranslator.ui.features.settings.HelpActivity
import com.seltavia.aitranslator.ui.features.stats.StatsActivity
import kotlin.jvm.internal.Lambda
import org.greenrobot.eventbus.EventBus
import util.UiUtils

/**
 * Extending Lambda with arity 1 and implementing (Any?) -> Unit lets one instance be passed
 * wherever a one-argument Kotlin function is expected.
 */
class ExerciseEventHandler(@JvmField val activity: VocabularyExerciseActivity, @JvmField val kind: Int) :
    Lambda<Unit>(1), (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?) {
        // Any kind without its own branch falls to the else case and is treated as a list
        // observer.
        when (kind) {
            // group menu
            0 -> {
                // The cast only checks the argument type; the branch works through the activity
                // instead.
                p0 as View
                // If no activity handles the action, startActivity throws and a toast is shown
                // instead. The menu group is hidden in both cases.
                try {
                    activity.startActivity(Intent("com.android.settings.TTS_SETTINGS"))
                } catch (e: Exception) {
                    UiUtils.showToast(2131886720, activity)
                }
                ViewExt.hide(activity.binding.groupsMenu)
            }

            // Kinds 1, 2 and 10 follow the same steps: open a screen through
            // BaseAdActivity.openActivity, then hide the menu group.
            1 -> {
                p0 as View
                BaseAdActivity.openActivity(activity, Intent(activity, AboutActivity::class.java), false, 6)
                ViewExt.hide(activity.binding.groupsMenu)
            }

            2 -> {
                p0 as View
                BaseAdActivity.openActivity(activity, Intent(activity, HelpActivity::class.java), false, 6)
                ViewExt.hide(activity.binding.groupsMenu)
            }

            3 -> {
                p0 as View
                // Kinds 3, 7 and 8 all route to the view model's dismissDialog.
                activity.viewModel.dismissDialog()
            }

            4 -> {
                p0 as View
                // The branch depends on both tvDownload's visibility and the flag. If the button
                // is visible and the flag is false, a confirmation dialog opens. If it is not
                // visible and the flag is true, the current collection downloads at once. In the
                // other two cases nothing happens.
                if (activity.binding.tvDownload.visibility == View.VISIBLE) {
                    // uiState.value must hold a Boolean; a null or any other type makes the cast
                    // throw.
                    if (!(activity.viewModel.uiState.value as Boolean)) {
                        // Every lookup in this detached dialog layout must succeed, or an NPE
                        // naming the resource is thrown before any dialog is created.
                        val dialogView = activity.layoutInflater.inflate(2131492973, null, false)

                        // views
                        ViewBindings.findChildViewById<View>(dialogView, 2131296642) as Guideline?
                            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(2131296642))
                        val tvCancel = ViewBindings.findChildViewById<View>(dialogView, 2131297371) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(2131297371))
                        ViewBindings.findChildViewById<View>(dialogView, 2131297381) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(2131297381))
                        val tvContinue = ViewBindings.findChildViewById<View>(dialogView, 2131297508) as TextView?
                            ?: throw NullPointerException("Missing required view with ID: " + dialogView.resources.getResourceName(2131297508))

                        val layout = dialogView as ConstraintLayout
                        // The dialog is created before setView and show so that it can be handed
                        // to the click handlers: continue gets ExerciseDialogAction and cancel
                        // gets DismissListener.
                        val dialog = MaterialAlertDialogBuilder(activity).create()
                        ClickBinder.bind(ExerciseDialogAction(activity, dialog, 0), tvContinue)
                        ClickBinder.bind(DismissListener(dialog, 1), tvCancel)
                        dialog.setView(layout)
                        dialog.show()
                    }
                } else if (activity.viewModel.uiState.value as Boolean) {
                    // The view model's state must hold an ExerciseCollection at this point, or the
                    // cast throws.
                    activity.downloadCollection(
                        activity.viewModel.state.value as ExerciseCollection
                    )
                }
            }

            5 -> {
                p0 as View
                BaseAdActivity.openActivity(activity, null, true, 5)
            }

            // back to home
            6 -> {
                p0 as View
                // The home screen starts first, then BackToHomeEvent goes to subscribers on the
                // default EventBus.
                activity.startActivity(IntentFactory.homeIntent(activity))
                EventBus.getDefault().post(BackToHomeEvent.INSTANCE)
            }

            7 -> {
                p0 as View
                activity.viewModel.dismissDialog()
            }

            8 -> {
                p0 as View
                activity.viewModel.dismissDialog()
            }

            9 -> {
                p0 as View
                // isVisible is true only for VISIBLE, so both INVISIBLE and GONE toggle to
                // VISIBLE.
                activity.binding.groupsMenu.isVisible = !activity.binding.groupsMenu.isVisible
            }

            10 -> {
                p0 as View
                BaseAdActivity.openActivity(activity, Intent(activity, StatsActivity::class.java), false, 6)
                ViewExt.hide(activity.binding.groupsMenu)
            }

            // observe data
            11 -> {
                val collection = p0 as ExerciseCollection
                activity.binding.tvCollection.text = WordTextFormatter.format(collection, activity)
            }

            12 -> {
                p0 as Boolean
                Log.d("1111111111111", "observeCollection: ")
                // When true, the list and both blur views show and the arrow turns 180 degrees.
                // When false, they become GONE and take no layout space, and the arrow returns to
                // 0.
                activity.binding.rcvCollection.visibility = if (p0) View.VISIBLE else View.GONE
                activity.binding.viewBlur.visibility = if (p0) View.VISIBLE else View.GONE
                activity.binding.viewBlurGhost.visibility = if (p0) View.VISIBLE else View.GONE
                activity.binding.ivArrow.rotation = if (p0) 180f else 0f
            }

            13 -> {
                p0 as Boolean
                activity.binding.tvContinue.apply {
                    // The two buttons swap: for true, tvContinue is VISIBLE and enabled and
                    // tvDownload is INVISIBLE and disabled. INVISIBLE keeps each button's space,
                    // so the layout does not shift when they swap.
                    visibility = if (p0) View.VISIBLE else View.INVISIBLE
                    isEnabled = p0
                }
                activity.binding.tvDownload.apply {
                    visibility = if (p0) View.INVISIBLE else View.VISIBLE
                    isEnabled = !p0
                }
            }

            else -> {
                // The cast is unchecked, so an element of the wrong type fails only when the
                // adapter uses it. notifyDataSetChanged rebinds every row.
                val recentCollections = p0 as List<ExerciseCollection>
                val adapter = activity.recentCollectionAdapter
                adapter.data = recentCollections
                adapter.notifyDataSetChanged()
            }
        }
    }
}
