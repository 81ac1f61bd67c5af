package ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import app.binding.FragmentHomeBinding
import app.binding.ItemTextBinding
import app.functions.TripleArgFunction
import app.util.MiscUtils
import com.seltavia.aitranslator.R

/**
 * Inflates fragment_home from (inflater, container, attachToRoot). A missing required view throws
 * NullPointerException naming its resource ID.
 */
class FragmentHomeBindingInflater : TripleArgFunction {
    override fun invoke(inflater: Any?, container: Any?, attachToRoot: Any?): Any? {
        val layoutInflater = inflater as LayoutInflater
        val parent = container as ViewGroup?
        val shouldAttach = attachToRoot as Boolean
        
        // Inflating with false keeps root as the return value and still applies the parent's
        // layout params. It is attached by hand below.
        val root = layoutInflater.inflate(R.layout.fragment_home, parent, false)
        if (shouldAttach) {
            // container must be non-null when attachToRoot is true, or this throws.
            parent!!.addView(root)
        }
        
        val btnCancel = MiscUtils.findViewInChildren(root, R.id.btnCancel) as CardView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(
                    R.id.btnCancel
                )
            )
        val btnSubmit = MiscUtils.findViewInChildren(root, R.id.btnSubmit) as CardView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(
                    R.id.btnSubmit
                )
            )
        // gdline, iv_sound, llEditText and native1 must exist but are not stored in the binding.
        val gdline = MiscUtils.findViewInChildren(root, R.id.gdline) as Guideline?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.gdline)
            )
        
        // Included layouts whose root view is the TextView itself
        val tvTitle = MiscUtils.findViewInChildren(root, R.id.tvTitle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tvTitle)
            )
        // In these included layouts the TextView is the root, so it is passed as both root and
        // text view.
        val headerBinding = ItemTextBinding(
            tvTitle as android.widget.TextView,
            tvTitle,
            1
        )
        
        val tvTxt = MiscUtils.findViewInChildren(root, R.id.tvTxt)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tvTxt)
            )
        val langSelectBinding = ItemTextBinding(
            tvTxt as android.widget.TextView,
            tvTxt,
            1
        )
        
        val imgArrowSpeak = MiscUtils.findViewInChildren(root, R.id.imgArrowSpeak) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.imgArrowSpeak)
            )
        val imgConvert = MiscUtils.findViewInChildren(root, R.id.imgConvert) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.imgConvert)
            )
        val ivResumeCapture = MiscUtils.findViewInChildren(root, R.id.ivResumeCapture) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.ivResumeCapture)
            )
        val iv_sound = MiscUtils.findViewInChildren(root, R.id.iv_sound) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.iv_sound)
            )
        val llEditText = MiscUtils.findViewInChildren(root, R.id.llEditText) as android.widget.LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.llEditText)
            )
        val native1 = MiscUtils.findViewInChildren(root, R.id.native1) as com.lutech.ads.nativead.TemplateView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.native1)
            )
        val tvView = MiscUtils.findViewInChildren(root, R.id.tvView) as android.widget.TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tvView)
            )
        
        // The layout root must be a ConstraintLayout, or this cast throws.
        return FragmentHomeBinding(
            root as androidx.constraintlayout.widget.ConstraintLayout,
            btnCancel,
            btnSubmit,
            headerBinding,
            langSelectBinding,
            imgArrowSpeak,
            imgConvert,
            ivResumeCapture,
            tvView
        )
    }

    companion object {
        /**
         * One shared instance. invoke keeps no state between calls.
         */
        val INFLATOR = FragmentHomeBindingInflater()
    }
}
