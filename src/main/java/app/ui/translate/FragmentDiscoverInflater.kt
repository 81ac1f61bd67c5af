/*
 * Inflates the discover screen layout and builds its binding by looking up each required child
 * view in turn. The lookups are nested, so the first view that is missing ends the chain. The
 * mutable id records which lookup was tried last. When the chain falls through, that id becomes a
 * resource name in the thrown exception. Callers share one instance from the companion object and
 * use it as a function of inflater, parent and attach flag.
 */
package app.ui.translate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.seltavia.aitranslator.R
import com.lutech.ads.nativead.TemplateView
import app.binding.FragmentDiscoverBinding
import views.ViewFinder

/**
 * Inflater class for the `fragment_discover` layout resource.
 * */
class FragmentDiscoverInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentDiscoverBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentDiscoverBinding {
        // The layout is inflated without attaching, so this works even when container is null;
        // attaching happens by hand just below.
        val root: View = inflater.inflate(R.layout.fragment_discover, container, false)
        if (attachToParent) {
            // The !! throws if attachToParent is true but no parent was given.
            container!!.addView(root)
        }
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.cl_cry_translate
        // Each step sets id before its lookup. For example, if tv_pet_btn is absent, id still
        // holds tv_pet_btn when control leaves the nest, so the message names that view.
        val clCryTranslate: ConstraintLayout? = ViewFinder.findChild(root, R.id.cl_cry_translate)
        if (clCryTranslate != null) {
            id = R.id.cl_pet_translate
            val clValteNix: ConstraintLayout? = ViewFinder.findChild(root, R.id.cl_pet_translate)
            if (clValteNix != null) {
                id = R.id.iv_img_cry
                val ivCry: ImageView? = ViewFinder.findChild(root, R.id.iv_img_cry)
                if (ivCry != null) {
                    id = R.id.iv_img_pet
                    val ivPet: ImageView? = ViewFinder.findChild(root, R.id.iv_img_pet)
                    if (ivPet != null) {
                        id = R.id.nativeAds
                        val nativeAd: TemplateView? = ViewFinder.findChild(root, R.id.nativeAds)
                        if (nativeAd != null) {
                            id = R.id.tv_cry_btn
                            val tvCryBtn: TextView? = ViewFinder.findChild(root, R.id.tv_cry_btn)
                            if (tvCryBtn != null) {
                                id = R.id.tv_cry_title
                                val tvCryTitle: TextView? =
                                    ViewFinder.findChild(root, R.id.tv_cry_title)
                                if (tvCryTitle != null) {
                                    id = R.id.tv_pet_btn
                                    val tvPetBtn: TextView? =
                                        ViewFinder.findChild(root, R.id.tv_pet_btn)
                                    if (tvPetBtn != null) {
                                        id = R.id.tv_pet_title
                                        val tvPetTitle: TextView? =
                                            ViewFinder.findChild(root, R.id.tv_pet_title)
                                        if (tvPetTitle != null) {
                                            id = R.id.tv_title
                                            val tvTitle: TextView? =
                                                ViewFinder.findChild(root, R.id.tv_title)
                                            if (tvTitle != null) {
                                                // The root view must be a ConstraintLayout, or this
                                                // cast throws ClassCastException.
                                                return FragmentDiscoverBinding(
                                                    root as ConstraintLayout,
                                                    clCryTranslate,
                                                    clValteNix,
                                                    ivCry,
                                                    ivPet,
                                                    nativeAd
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup returned null; getResourceName gives the
        // package-qualified name of the id last tried.
        val missingId = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    companion object {
        /**
         * A single shared instance, which TranslateFragment passes to BindingFragment as its
         * inflater.
         */
        val instance = FragmentDiscoverInflater()
    }
}
