/*
 * Inflates the vocabulary exercise screen's layout and returns an
 * ActivityVocabularyExerciseBinding that holds its child views. invoke looks up each required view
 * by resource ID under the detached root. The views of the nested menu layout are looked up under
 * that layout's own root and wrapped in an ExerciseMenuBinding first. That binding is then passed
 * with the screen's views into the outer binding constructor. Any missing view stops inflation at
 * once with a NullPointerException that names the resource. The companion holds one shared
 * instance that callers can use as a (LayoutInflater) -> binding function.
 */
package app.exercise

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ActivityVocabularyExerciseBinding
import app.binding.ExerciseMenuBinding
import com.lutech.ads.nativead.TemplateView

class ActivityBindingInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    (LayoutInflater) -> ActivityVocabularyExerciseBinding {
    /**
     * The lookups run in a fixed order, so the first missing ID is the only one reported; views
     * found before it are discarded along with the root.
     */
    override fun invoke(p0: LayoutInflater): ActivityVocabularyExerciseBinding {
        // The parent is null and attachToRoot is false, so the root comes back detached and the
        // caller must attach it, for example as the activity's content view.
        val root = p0.inflate(2131492931, null, false)
        // findChildViewById returns null when no child has the ID, and the elvis then throws. The
        // cast is not a safe cast, so a view that exists but has another type throws
        // ClassCastException instead of the NPE.
        val ivClose = ViewBindings.findChildViewById<View>(root, 2131296399) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296399))
        val guidelineBanner = ViewBindings.findChildViewById<View>(root, 2131296622) as Guideline?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296622))
        val groupsMenu = ViewBindings.findChildViewById<View>(root, 2131296639) as Group?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296639))
        val ivMic = ViewBindings.findChildViewById<View>(root, 2131296718) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296718))
        val ivArrow = ViewBindings.findChildViewById<View>(root, 2131296723) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296723))
        val layoutTabs = ViewBindings.findChildViewById<View>(root, 2131296809) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296809))
        val nativeTemplate = ViewBindings.findChildViewById<View>(root, 2131297081) as TemplateView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297081))
        val rcvCollection = ViewBindings.findChildViewById<View>(root, 2131297169) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297169))
        val rcvExercises = ViewBindings.findChildViewById<View>(root, 2131297174) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297174))
        // Kept as a plain View because it serves as the search root for the nested lookups below,
        // so those IDs must sit inside this view and not elsewhere under root.
        val item = ViewBindings.findChildViewById<View>(root, 2131297339)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297339))
        // views inside the included menu layout
        val ivSetting = ViewBindings.findChildViewById<View>(item, 2131296704) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + item.resources.getResourceName(2131296704))
        // Like the other nested lookups, the error message takes its resources from item rather
        // than root; both come from the same inflated tree.
        val ivStats = ViewBindings.findChildViewById<View>(item, 2131296733) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + item.resources.getResourceName(2131296733))
        val ivHelp = ViewBindings.findChildViewById<View>(item, 2131296744) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + item.resources.getResourceName(2131296744))
        val layoutToast = ViewBindings.findChildViewById<View>(item, 2131296812) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + item.resources.getResourceName(2131296812))
        val tvAutoSave = ViewBindings.findChildViewById<View>(item, 2131297485) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + item.resources.getResourceName(2131297485))
        // item must be a ConstraintLayout, otherwise a ClassCastException is thrown here, only
        // after every nested lookup has already succeeded.
        val mbItem = ExerciseMenuBinding(item as ConstraintLayout, ivSetting, ivStats, ivHelp, 1)
        // Lookups return to root for the remaining views of the screen.
        val vgExercise = ViewBindings.findChildViewById<View>(root, 2131297340) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297340))
        val tvCategory = ViewBindings.findChildViewById<View>(root, 2131297358) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297358))
        val tvContinue = ViewBindings.findChildViewById<View>(root, 2131297373) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297373))
        val tvCollectionCount = ViewBindings.findChildViewById<View>(root, 2131297384) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297384))
        val tvDownload = ViewBindings.findChildViewById<View>(root, 2131297389) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297389))
        val tvExercise = ViewBindings.findChildViewById<View>(root, 2131297404) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297404))
        val tvExerciseCount = ViewBindings.findChildViewById<View>(root, 2131297455) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297455))
        val tvCollection = ViewBindings.findChildViewById<View>(root, 2131297461) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297461))
        val tvRecent = ViewBindings.findChildViewById<View>(root, 2131297474) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297474))
        // Whatever view carries this ID in the layout must be a TextView or a subclass of it, or
        // the cast fails.
        val viewBg = ViewBindings.findChildViewById<View>(root, 2131297499) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297499))
        // viewBlur, viewBlurGhost and viewBottom stay plain View, so any view type with these IDs
        // is accepted.
        val viewBlur = ViewBindings.findChildViewById<View>(root, 2131297523)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297523))
        val viewBlurGhost = ViewBindings.findChildViewById<View>(root, 2131297524)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297524))
        val viewBottom = ViewBindings.findChildViewById<View>(root, 2131297529)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297529))
        // The root must be a ConstraintLayout. Arguments bind by position, and many share a type
        // (several TextViews), so swapping two of them still compiles but binds the wrong views.
        return ActivityVocabularyExerciseBinding(root as ConstraintLayout, ivClose, groupsMenu, ivArrow, nativeTemplate, rcvCollection, rcvExercises, mbItem, vgExercise, tvCategory, tvContinue, tvDownload, tvExercise, tvCollection, tvRecent, viewBg, viewBlur, viewBlurGhost, viewBottom)
    }

    /**
     * invoke keeps no state between calls, so one instance can serve every inflation.
     */
    companion object {
        /**
         * Exposed as a plain static field for Java callers, with no getter.
         */
        @JvmField
        val inflater: ActivityBindingInflater = ActivityBindingInflater(1, ActivityVocabularyExerciseBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/seltavia/aitranslator/databinding/ActivityVocabularyExerciseBinding;", 0)
    }
}
