/*
 * Builds a FragmentHomeBinding from the fragment_home layout, taking an inflater, an optional
 * container and an attach flag as untyped arguments and casting each one. Every view looked up
 * through MiscUtils.findViewInChildren must exist, or a NullPointerException with the resource
 * name stops the build. The two language boxes are wrapped with LanguageBoxBinding.bind before
 * being passed on. The shared INFLATOR instance can serve every call because the class keeps no
 * state.
 */
package ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import app.binding.FragmentHomeBinding
import app.binding.LanguageBoxBinding
import app.functions.TripleArgFunction
import app.util.MiscUtils
import com.seltavia.aitranslator.R

class FragmentHomeBindingInflater : TripleArgFunction {
    override fun invoke(inflater: Any?, container: Any?, attachToRoot: Any?): Any? {
        val layoutInflater = inflater as LayoutInflater
        // The container may be null, but attachToRoot is cast to a non-null Boolean and throws if
        // it is null.
        val parent = container as ViewGroup?
        val shouldAttach = attachToRoot as Boolean
        
        // The parent is passed only so the root gets its layout params; attaching is done
        // separately below, so the result is always the layout root, never the container.
        val root = layoutInflater.inflate(R.layout.fragment_home, parent, false)
        if (shouldAttach) {
            // Attaching with a null container fails on the !!, so attachToRoot true requires a
            // container.
            parent!!.addView(root)
        }
        
        val cvQuickTranslate = MiscUtils.findViewInChildren(root, R.id.cvQuickTranslate) as CardView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(
                    R.id.cvQuickTranslate
                )
            )
        val cvWordLock = MiscUtils.findViewInChildren(root, R.id.cvWordLock) as CardView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(
                    R.id.cvWordLock
                )
            )
        // gdline, iv_sound, llEditText and native1 must exist and have the cast types, but none of
        // them is passed to FragmentHomeBinding.
        val gdline = MiscUtils.findViewInChildren(root, R.id.gdline) as Guideline?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.gdline)
            )
        
        // Included language boxes, bound by LanguageBoxBinding
        val sourceBox = MiscUtils.findViewInChildren(root, R.id.layoutSource)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.layoutSource)
            )
        // sourceBox is checked only for existence; its type and contents are left to
        // LanguageBoxBinding.bind.
        val layoutSource = LanguageBoxBinding.bind(
            sourceBox,
        )
        
        val targetBox = MiscUtils.findViewInChildren(root, R.id.layoutTarget)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.layoutTarget)
            )
        // The target box is handled the same way and fills its own constructor slot after
        // ivReverse.
        val layoutTarget = LanguageBoxBinding.bind(
            targetBox,
        )
        
        val ivMic = MiscUtils.findViewInChildren(root, R.id.ivMic) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.ivMic)
            )
        val ivReverse = MiscUtils.findViewInChildren(root, R.id.ivReverse) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.ivReverse)
            )
        val ivCamera = MiscUtils.findViewInChildren(root, R.id.ivCamera) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.ivCamera)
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
        val tvHintTranslate = MiscUtils.findViewInChildren(root, R.id.tvHintTranslate) as android.widget.TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tvHintTranslate)
            )
        
        // The root must be a ConstraintLayout. The last three cards are read with findViewById on
        // the root instead of the checked lookup, so no missing-view message is produced for them.
        return FragmentHomeBinding(
            root as androidx.constraintlayout.widget.ConstraintLayout,
            layoutSource,
            ivReverse,
            layoutTarget,
            tvHintTranslate,
            ivMic,
            ivCamera,
            cvQuickTranslate,
            cvWordLock,
            root.findViewById(R.id.cvExercises),
            root.findViewById(R.id.cvExpressions),
            root.findViewById(R.id.cvNewWords),
        )
    }

    companion object {
        val INFLATOR = FragmentHomeBindingInflater()
    }
}
