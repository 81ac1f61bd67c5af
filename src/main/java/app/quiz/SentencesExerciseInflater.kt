/*
 * Inflates the sentences exercise layout and builds its view binding by hand. Each required child
 * is found by id with MiscUtils.findViewInChildren and cast to its expected widget type. A missing
 * child aborts with a NullPointerException that names the resource. Some lookups serve only as
 * this check and their results are discarded. Header children are looked up inside the header view
 * and wrapped in an ItemBinding, which becomes one field of the returned binding.
 */
package app.quiz

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivitySentencesExerciseBinding
import app.binding.ItemBinding
import app.util.MiscUtils

object SentencesExerciseInflater : (LayoutInflater) -> ActivitySentencesExerciseBinding {
    override fun invoke(inflater: LayoutInflater): ActivitySentencesExerciseBinding {
        // Inflated detached, with a null parent and attachToRoot false, so the caller decides
        // where the root goes.
        val view = inflater.inflate(2131492924, null, false)
        // Every lookup follows this pattern: a null result throws missingView, while a view of the
        // wrong type makes the cast throw ClassCastException instead.
        val layout = MiscUtils.findViewInChildren(view, 2131296604) as FrameLayout? ?: throw missingView(view, 2131296604)
        // The result is unused, since the lookup only checks that the view exists.
        MiscUtils.findViewInChildren(view, 2131296621) as Guideline? ?: throw missingView(view, 2131296621)
        MiscUtils.findViewInChildren(view, 2131296710) as ImageView? ?: throw missingView(view, 2131296710)
        MiscUtils.findViewInChildren(view, 2131296734) as ImageView? ?: throw missingView(view, 2131296734)
        val imageView = MiscUtils.findViewInChildren(view, 2131296751) as ImageView? ?: throw missingView(view, 2131296751)
        val recyclerView = MiscUtils.findViewInChildren(view, 2131297180) as RecyclerView? ?: throw missingView(view, 2131297180)
        val secondRecyclerView = MiscUtils.findViewInChildren(view, 2131297181) as RecyclerView? ?: throw missingView(view, 2131297181)
        val bar = MiscUtils.findViewInChildren(view, 2131297212) as SeekBar? ?: throw missingView(view, 2131297212)
        // header stays a plain View here and is cast to ConstraintLayout only when the ItemBinding
        // is built.
        val header = MiscUtils.findViewInChildren(view, 2131297339) ?: throw missingView(view, 2131297339)
        // Searched under header rather than the root, so these ids must belong to the header's
        // children.
        val headerStartImage = MiscUtils.findViewInChildren(header, 2131296704) as ImageView? ?: throw missingView(header, 2131296704)
        val headerEndImage = MiscUtils.findViewInChildren(header, 2131296733) as ImageView? ?: throw missingView(header, 2131296733)
        MiscUtils.findViewInChildren(header, 2131296812) as LinearLayout? ?: throw missingView(header, 2131296812)
        val headerTitle = MiscUtils.findViewInChildren(header, 2131297485) as TextView? ?: throw missingView(header, 2131297485)
        val headerBinding = ItemBinding(header as ConstraintLayout, headerStartImage, headerEndImage, headerTitle, 3)
        val correctCountText = MiscUtils.findViewInChildren(view, 2131297374) as TextView? ?: throw missingView(view, 2131297374)
        val progressText = MiscUtils.findViewInChildren(view, 2131297378) as TextView? ?: throw missingView(view, 2131297378)
        MiscUtils.findViewInChildren(view, 2131297435) as TextView? ?: throw missingView(view, 2131297435)
        val sentenceText = MiscUtils.findViewInChildren(view, 2131297450) as TextView? ?: throw missingView(view, 2131297450)
        val incorrectCountText = MiscUtils.findViewInChildren(view, 2131297507) as TextView? ?: throw missingView(view, 2131297507)
        val firstView = MiscUtils.findViewInChildren(view, 2131297526) ?: throw missingView(view, 2131297526)
        val secondView = MiscUtils.findViewInChildren(view, 2131297527) ?: throw missingView(view, 2131297527)
        val thirdView = MiscUtils.findViewInChildren(view, 2131297528) ?: throw missingView(view, 2131297528)
        // Arguments must follow the ActivitySentencesExerciseBinding constructor order, and the
        // root cast fails if the layout root is not a ConstraintLayout.
        return ActivitySentencesExerciseBinding(view as ConstraintLayout, layout, imageView, recyclerView, secondRecyclerView, bar, headerBinding, correctCountText, progressText, sentenceText, incorrectCountText, firstView, secondView, thirdView)
    }

    // Error raised when a required child view is absent from the inflated layout.
    private fun missingView(root: View, id: Int): NullPointerException {
        // getResourceName throws Resources.NotFoundException for an unknown id, and that exception
        // replaces this one.
        return NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
