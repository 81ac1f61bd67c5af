/*
 * Builds a FragmentTranslatePetBinding by inflating a layout by numeric ID and then looking up
 * each child view it needs. It inflates detached, attaches by hand if asked, and casts the root to
 * ConstraintLayout. It then runs a fixed chain of lookups through MiscUtils.findViewInChildren,
 * and each one must be non-null before the next is tried. The first missing view ends the build
 * with a NullPointerException whose message holds that view's resource name, built by getNPE. When
 * every lookup succeeds, the root and found views are passed in one constructor call.
 */
package app.valtenix.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.util.MiscUtils
import com.airbnb.lottie.LottieAnimationView
import com.seltavia.aitranslator.databinding.FragmentTranslatePetBinding
import com.lutech.ads.nativead.TemplateView

/**
 * As a singleton that implements the three-argument function type, it can be passed wherever such
 * an inflate function is expected, and it keeps no state between calls.
 */
object TranslatePetBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentTranslatePetBinding {
    /**
     * Returns a fully populated binding or throws; it never returns a partial binding, because the
     * only return statement sits inside all the null checks.
     */
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentTranslatePetBinding {
        // The numeric ID is used as given; a change to it must match the layout the lookups below
        // expect.
        val layoutId = 2131493012
        // Inflating with attachToRoot false returns the inflated root itself rather than the
        // container, which the ConstraintLayout cast below needs.
        val view = inflater.inflate(layoutId, container, false)
        if (attachToParent) {
            // When attachToParent is true, container must be non-null, or the non-null assertion
            // throws before any lookup runs.
            container!!.addView(view)
        }
        // The inflated root must be a ConstraintLayout; any other root type throws
        // ClassCastException here.
        val constraintLayout = view as ConstraintLayout
        // Each lookup uses a nullable safe cast: a missing view yields null and reaches the
        // matching else branch, while a view found with a different type throws ClassCastException
        // instead of the NullPointerException.
        val flAdsContainer = MiscUtils.findViewInChildren(view, 2131296458) as ConstraintLayout?
        if (flAdsContainer != null) {
            val consLoading = MiscUtils.findViewInChildren(view, 2131296462) as ConstraintLayout?
            if (consLoading != null) {
                val flChangeLanguage = MiscUtils.findViewInChildren(view, 2131296605) as FrameLayout?
                if (flChangeLanguage != null) {
                    // The order of these checks sets which ID is reported: if the views at
                    // 2131296641 and 2131296750 are both missing, only 2131296641 is named, since
                    // it is checked first.
                    val gl = MiscUtils.findViewInChildren(view, 2131296641) as Guideline?
                    if (gl != null) {
                        val imvBack = MiscUtils.findViewInChildren(view, 2131296705) as ImageView?
                        if (imvBack != null) {
                            val imvFrom = MiscUtils.findViewInChildren(view, 2131296743) as ImageView?
                            if (imvFrom != null) {
                                val imvPet = MiscUtils.findViewInChildren(view, 2131296750) as ImageView?
                                if (imvPet != null) {
                                    val imvTo = MiscUtils.findViewInChildren(view, 2131296767) as ImageView?
                                    if (imvTo != null) {
                                        // Each view found must also be of the cast type; a
                                        // mismatch here stops the chain as well.
                                        val imvTrading = MiscUtils.findViewInChildren(view, 2131296773) as ImageView?
                                        if (imvTrading != null) {
                                            val linearPlaying = MiscUtils.findViewInChildren(view, 2131296807) as LinearLayout?
                                            if (linearPlaying != null) {
                                                val linearRecording = MiscUtils.findViewInChildren(view, 2131296813) as LinearLayout?
                                                if (linearRecording != null) {
                                                    val lottieLoading = MiscUtils.findViewInChildren(view, 2131296824) as LottieAnimationView?
                                                    if (lottieLoading != null) {
                                                        // The view at this ID must be a TemplateView for the
                                                        // binding's native holder slot.
                                                        val nativeHolder = MiscUtils.findViewInChildren(view, 2131297081) as TemplateView?
                                                        if (nativeHolder != null) {
                                                            val title = MiscUtils.findViewInChildren(view, 2131297379) as TextView?
                                                            if (title != null) {
                                                                val tvDstFrom = MiscUtils.findViewInChildren(view, 2131297439) as TextView?
                                                                if (tvDstFrom != null) {
                                                                    val tvDstTo = MiscUtils.findViewInChildren(view, 2131297444) as TextView?
                                                                    if (tvDstTo != null) {
                                                                        val tvExp = MiscUtils.findViewInChildren(view, 2131297466) as TextView?
                                                                        if (tvExp != null) {
                                                                            // The lookups from here to the last one fill the
                                                                            // binding's remaining TextView slots, in the
                                                                            // constructor's order.
                                                                            val tvLangFrom = MiscUtils.findViewInChildren(view, 2131297467) as TextView?
                                                                            if (tvLangFrom != null) {
                                                                                val tvLangTo = MiscUtils.findViewInChildren(view, 2131297473) as TextView?
                                                                                if (tvLangTo != null) {
                                                                                    val tvLevel = MiscUtils.findViewInChildren(view, 2131297480) as TextView?
                                                                                    if (tvLevel != null) {
                                                                                        val tvSrcFrom = MiscUtils.findViewInChildren(view, 2131297501) as TextView?
                                                                                        if (tvSrcFrom != null) {
                                                                                            val tvSrcTo = MiscUtils.findViewInChildren(view, 2131297502) as TextView?
                                                                                            if (tvSrcTo != null) {
                                                                                                // This is the last lookup, so the binding is built
                                                                                                // only after every earlier check has passed.
                                                                                                val tvVoiceName = MiscUtils.findViewInChildren(view, 2131297505) as TextView?
                                                                                                if (tvVoiceName != null) {
                                                                                                    // The arguments are positional and must follow the
                                                                                                    // binding constructor's parameter order; views of
                                                                                                    // the same type, such as the TextViews, would swap
                                                                                                    // silently if reordered.
                                                                                                    return FragmentTranslatePetBinding(
                                                                                                        constraintLayout, consLoading, flChangeLanguage,
                                                                                                        imvBack, imvFrom, imvPet, imvTo,
                                                                                                        linearPlaying, linearRecording, lottieLoading, nativeHolder, title,
                                                                                                        tvDstFrom, tvDstTo, tvExp, tvLangFrom, tvLangTo,
                                                                                                        tvLevel, tvSrcFrom, tvSrcTo, tvVoiceName
                                                                                                    )
                                                                                                }
                                                                                                else { throw getNPE(view, 2131297505) }
                                                                                            } else { throw getNPE(view, 2131297502) }
                                                                                        } else { throw getNPE(view, 2131297501) }
                                                                                    } else { throw getNPE(view, 2131297480) }
                                                                                } else { throw getNPE(view, 2131297473) }
                                                                            } else { throw getNPE(view, 2131297467) }
                                                                        } else { throw getNPE(view, 2131297466) }
                                                                    } else { throw getNPE(view, 2131297444) }
                                                                } else { throw getNPE(view, 2131297439) }
                                                            } else { throw getNPE(view, 2131297379) }
                                                        } else { throw getNPE(view, 2131297081) }
                                                    } else { throw getNPE(view, 2131296824) }
                                                } else { throw getNPE(view, 2131296813) }
                                            } else { throw getNPE(view, 2131296807) }
                                        } else { throw getNPE(view, 2131296773) }
                                    } else { throw getNPE(view, 2131296767) }
                                } else { throw getNPE(view, 2131296750) }
                            } else { throw getNPE(view, 2131296743) }
                        } else { throw getNPE(view, 2131296705) }
                    } else { throw getNPE(view, 2131296641) }
                } else { throw getNPE(view, 2131296605) }
            } else { throw getNPE(view, 2131296462) }
        } else { throw getNPE(view, 2131296458) }
    }

    // Lỗi khi layout thiếu view bắt buộc
    private fun getNPE(view: View, id: Int): NullPointerException {
        // getResourceName turns the numeric ID into its package, type and entry name for the
        // message; an ID that the view's resources do not know makes this call throw instead.
        val resourceName = view.resources.getResourceName(id)
        // The exception is returned, not thrown, so each else branch throws it, and its message
        // shows which lookup ended the build.
        return NullPointerException("Missing required view with ID: $resourceName")
    }
}
