/*
 * First intro page, which draws its background with Glide and reloads a native ad into its
 * template each time it resumes. While page 0 is current, resuming shows the activity's ad frame
 * and turns on the pages' ad slots, and a failed load hides the frame and turns them off again.
 * The activity can also show or hide the template through TemplateVisibilityListener.
 */
package app.intro

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.ads.AdManager
import app.binding.FragmentIntro1Binding
import app.ui.BindingFragment
import app.util.show
import com.bumptech.glide.Glide
import com.seltavia.aitranslator.ui.features.intro.IntroActivity

class IntroFirstFragment : BindingFragment<FragmentIntro1Binding>(FragmentIntro1Binding::inflate), TemplateVisibilityListener {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Glide.with(this).load(2131166016).into(binding.background)
    }

    override fun setTemplateVisible(isVisible: Boolean) {
        // A NullPointerException from reaching the binding is swallowed, so the call then changes
        // nothing.
        try {
            binding.myTemplateFirst.isVisible = isVisible
        } catch (e: NullPointerException) {
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? IntroActivity)?.apply {
            if (!this.isDestroyed && !this.isFinishing) {
                // This page acts only while the pager is on index 0, because resume can fire when
                // the page is not the one on screen.
                if (binding.viewPager.currentItem == 0) {
                    binding.frAdsFirst.show()
                    this.setFragmentsEnabled(true)
                }
            }
        }

        AdManager.loadNativeAdWithDefaults(
            requireContext(),
            binding.myTemplateFirst,
            2131886800,
            AdManager.isNativeEnabled,
            ::onAdLoadFail
        )
    }

    /** No ad for this page: while it is shown, the ad frame hides and the pages drop their ad slots. */
    private fun onAdLoadFail() {
        val activity = activity as? IntroActivity ?: return
        // The failure can arrive after a swipe, so the frame is hidden only if page 0 is still
        // current.
        if (!activity.isDestroyed && !activity.isFinishing && activity.binding.viewPager.currentItem == 0) {
            activity.binding.frAdsFirst.visibility = View.GONE
            activity.setFragmentsEnabled(false)
        }
    }
}
