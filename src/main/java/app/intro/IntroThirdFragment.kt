/*
 * Intro page that mirrors the first but is keyed to the pager's last index. Glide draws its
 * background and each resume reloads a native ad into its template. The activity's ad frame and
 * the pages' ad slots turn on while this page is current and turn off when the load fails. Its
 * template can be shown or hidden through TemplateVisibilityListener.
 */
package app.intro

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.ads.AdManager
import app.binding.FragmentIntro3Binding
import app.ui.BindingFragment
import app.util.show
import com.bumptech.glide.Glide
import com.seltavia.aitranslator.ui.features.intro.IntroActivity

class IntroThirdFragment : BindingFragment<FragmentIntro3Binding>(Intro3BindingInflater), TemplateVisibilityListener {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Glide.with(this).load(2131166018).into(binding.background)
    }

    override fun setTemplateVisible(isVisible: Boolean) {
        try {
            // A NullPointerException from reaching the binding is swallowed, so the call then
            // changes nothing.
            binding.myTemplateFirst.isVisible = isVisible
        } catch (e: NullPointerException) {
        }
    }

    override fun onResume() {
        super.onResume()

        (activity as? IntroActivity)?.apply {
            if (!this.isDestroyed && !this.isFinishing) {
                // The last index is fragments.size - 1, so with three pages only index 2 turns the
                // frame on.
                if (binding.viewPager.currentItem == this.fragments.size - 1) {
                    binding.frAdsFirst.show()
                    this.setFragmentsEnabled(true)
                }
            }
        }

        AdManager.loadNativeAdWithDefaults(
            requireContext(),
            binding.myTemplateFirst,
            2131886801,
            AdManager.isNativeEnabled,
            ::onAdLoadFail
        )
    }

    /** No ad for this page: while it is shown, the ad frame hides and the pages drop their ad slots. */
    private fun onAdLoadFail() {
        val activity = activity as? IntroActivity ?: return
        // This is checked again when the failure arrives, since the user may have moved to another
        // page in the meantime.
        if (!activity.isDestroyed && !activity.isFinishing && activity.binding.viewPager.currentItem == activity.fragments.size - 1) {
            activity.binding.frAdsFirst.visibility = View.GONE
            activity.setFragmentsEnabled(false)
        }
    }
}
