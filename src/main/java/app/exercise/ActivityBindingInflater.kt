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
import app.binding.ActivityVocabularyExerciseBinding
import app.binding.ExerciseMenuBinding
import com.lutech.ads.nativead.TemplateView
import kotlin.jvm.internal.FunctionReferenceImpl

class ActivityBindingInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    (LayoutInflater) -> ActivityVocabularyExerciseBinding {
    override fun invoke(p0: LayoutInflater): ActivityVocabularyExerciseBinding {
        val root = p0.inflate(2131492931, null, false)
        val ivClose = P2.l_2.h(root, 2131296399) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296399))
        val guidelineBanner = P2.l_2.h(root, 2131296622) as Guideline?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296622))
        val groupsMenu = P2.l_2.h(root, 2131296639) as Group?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296639))
        val ivMic = P2.l_2.h(root, 2131296718) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296718))
        val ivArrow = P2.l_2.h(root, 2131296723) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296723))
        val layoutTabs = P2.l_2.h(root, 2131296809) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131296809))
        val nativeTemplate = P2.l_2.h(root, 2131297081) as TemplateView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297081))
        val rcvCollection = P2.l_2.h(root, 2131297169) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297169))
        val rcvExercises = P2.l_2.h(root, 2131297174) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297174))
        val item = P2.l_2.h(root, 2131297339)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297339))
        // views inside the included menu layout
        val ivSetting = P2.l_2.h(item, 2131296704) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + item.resources.getResourceName(2131296704))
        val ivStats = P2.l_2.h(item, 2131296733) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + item.resources.getResourceName(2131296733))
        val ivHelp = P2.l_2.h(item, 2131296744) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + item.resources.getResourceName(2131296744))
        val layoutToast = P2.l_2.h(item, 2131296812) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + item.resources.getResourceName(2131296812))
        val tvAutoSave = P2.l_2.h(item, 2131297485) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + item.resources.getResourceName(2131297485))
        val mbItem = ExerciseMenuBinding(item as ConstraintLayout, ivSetting, ivStats, ivHelp, 1)
        val vgExercise = P2.l_2.h(root, 2131297340) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297340))
        val tvCategory = P2.l_2.h(root, 2131297358) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297358))
        val tvContinue = P2.l_2.h(root, 2131297373) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297373))
        val tvCollectionCount = P2.l_2.h(root, 2131297384) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297384))
        val tvDownload = P2.l_2.h(root, 2131297389) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297389))
        val tvExercise = P2.l_2.h(root, 2131297404) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297404))
        val tvExerciseCount = P2.l_2.h(root, 2131297455) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297455))
        val tvCollection = P2.l_2.h(root, 2131297461) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297461))
        val tvRecent = P2.l_2.h(root, 2131297474) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297474))
        val viewBg = P2.l_2.h(root, 2131297499) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297499))
        val viewBlur = P2.l_2.h(root, 2131297523)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297523))
        val viewBlurGhost = P2.l_2.h(root, 2131297524)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297524))
        val viewBottom = P2.l_2.h(root, 2131297529)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(2131297529))
        return ActivityVocabularyExerciseBinding(root as ConstraintLayout, ivClose, groupsMenu, ivArrow, nativeTemplate, rcvCollection, rcvExercises, mbItem, vgExercise, tvCategory, tvContinue, tvDownload, tvExercise, tvCollection, tvRecent, viewBg, viewBlur, viewBlurGhost, viewBottom)
    }

    companion object {
        @JvmField
        val inflater: ActivityBindingInflater = ActivityBindingInflater(1, ActivityVocabularyExerciseBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/seltavia/aitranslator/databinding/ActivityVocabularyExerciseBinding;", 0)
    }
}
