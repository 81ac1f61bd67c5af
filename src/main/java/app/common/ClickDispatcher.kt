/*
 * Routes clicks to one of several screens, chosen by the kind number passed with the target; each
 * branch casts the target to the type that kind expects, so pairing a kind with the wrong target
 * throws ClassCastException on the first click. Kinds toggle menu visibility, dismiss rating
 * dialogs, leave the model download screen or open the app's store listing, and kinds not listed
 * do nothing.
 */
package app.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.bridge2.ActivityRef
import com.seltavia.aitranslator.ui.features.download_model.DownloadModelActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.annotation.AnnotationActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.main.VocabularyExerciseActivity
import com.seltavia.aitranslator.ui.features.learn.exercise.sentences.SentencesActivity
import com.seltavia.aitranslator.ui.features.translator.TranslatorActivity
import app.util.ViewUtils
import app.dialog2.RatingDialogFragment
import app.dialog2.TrackerRatingDialog

public class ClickDispatcher(
    private val target: Any,
    private val kind: Int
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View) {

        val self = target
        // There is no else branch, so a click with any unmatched kind is ignored.
        when (kind) {

            0 -> {
                val activity = self as DownloadModelActivity
                // While a search is active, a click clears the search and returns to the recent
                // list instead of closing; only a click with no search running finishes the
                // activity.
                if (activity.isSearching) {
                    activity.showRecentState()
                    activity.binding.edtSearch.setText(null)
                } else {
                    activity.finish()
                }
            }

            4 -> ViewUtils.updateVisibility((self as AnnotationActivity).binding.groupsMenu)
            5 -> ViewUtils.updateVisibility((self as VocabularyExerciseActivity).binding.groupsMenu)

            6 -> {
                // Opens the store page, falling back to the web page when no store app is present
                val context: Context = self as ActivityRef
                // The listing is looked up by this app's own package name.
                val packageName = context.packageName
                try {
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + packageName)
                    )
                    // NEW_TASK lets startActivity work from any Context, not only from an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Reached only when nothing handles the market scheme; if the web URL has no
                    // handler either, the exception propagates to the caller.
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                    )
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }

            7 -> ViewUtils.updateVisibility((self as SentencesActivity).binding.groupsMenu)

            12 -> ViewUtils.updateVisibility((self as TranslatorActivity).binding.groupsMenu)

            14 -> (self as RatingDialogFragment).dismiss()
            15 -> (self as TrackerRatingDialog).dismiss()

        }
    }
}
