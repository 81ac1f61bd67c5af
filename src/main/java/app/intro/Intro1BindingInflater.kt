/*
 * Inflates the intro layout and wraps it in a binding object, offered as a three-argument function
 * through the shared inflater instance. invoke casts its arguments to an inflater, an optional
 * parent and an attach flag, then checks five child views in a fixed order. It returns a binding
 * only when all are found, passing just the root, the image and the ad view.
 */
package app.intro

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.FragmentIntro1Binding
import com.seltavia.aitranslator.R
import com.seltavia.aitranslator.ui.customview.GradientTextView
import com.lutech.ads.nativead.TemplateView
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Hands its arguments to FunctionReferenceImpl, which stores them as the reference's description.
 */
class Intro1BindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val layoutInflater = p1 as LayoutInflater
        val parent = p2 as ViewGroup?
        val boolean = p3 as Boolean

        // Inflating with attachToRoot false makes the returned view the layout root, so attaching
        // is done only by the step below.
        val view = layoutInflater.inflate(R.layout.fragment_intro_1, parent, false)
        if (boolean) {
            // A true flag with a null parent fails here.
            parent!!.addView(view)
        }

        // Holds the ID of the view being checked, so the error names the missing one
        var id = R.id.dotsIndicator
        if (ViewBindings.findChildViewById<DotsIndicator>(view, id) != null) {
            id = R.id.igIntro1
            val igIntro1 = ViewBindings.findChildViewById<ImageView>(view, id)
            if (igIntro1 != null) {
                id = R.id.nativeAd
                val nativeAd = ViewBindings.findChildViewById<TemplateView>(view, id)
                if (nativeAd != null) {
                    id = R.id.tvRestore
                    if (ViewBindings.findChildViewById<GradientTextView>(view, id) != null) {
                        id = R.id.tvTitle
                        if (ViewBindings.findChildViewById<GradientTextView>(view, id) != null) {
                            // The cast fails if the layout root is not a ConstraintLayout.
                            return FragmentIntro1Binding(view as ConstraintLayout, igIntro1, nativeAd)
                        }
                    }
                }
            }
        }

        // Reached when any lookup returns null, with id still naming that view; for example,
        // tvRestore if the first three were found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * The arity of 3 matches invoke's three parameters.
         */
        @JvmField
        val inflater = Intro1BindingInflater(
            3,
            FragmentIntro1Binding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/seltavia/aitranslator/databinding/FragmentIntro1Binding;",
            0
        )
    }
}
