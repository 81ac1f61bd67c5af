/*
 * Shows a native ad as an intro page. Once the view exists, it asks AdManager to fill the
 * template, passes each load result to the constructor's callback, and makes the ad's close button
 * move the hosting IntroActivity's pager forward.
 */
package app.intro

import android.os.Bundle
import android.view.View
import app.ads.AdManager
import app.binding.FragmentIntroFullNativeBinding
import app.ui.BindingFragment
import com.seltavia.aitranslator.ui.features.intro.IntroActivity

class FullNativeIntroFragment(val stateLoadingAds: (Boolean) -> Unit) : BindingFragment<FragmentIntroFullNativeBinding>(FullNativeIntroBindingInflater) {

    /**
     * Android needs a no-argument constructor to recreate a fragment, and this one ignores load
     * results.
     */
    constructor() : this(IgnoreBooleanAction)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AdManager.loadNativeAd(
            2131886784,
            ::onCloseAds,
            { isLoaded: Boolean -> stateLoadingAds(isLoaded) },
            requireContext(),
            binding.myTemplate,
            AdManager.isNativeEnabled
        )
    }

    /** The ad's close button: the intro moves on one page, never past the last. */
    private fun onCloseAds() {
        val activity = activity as? IntroActivity ?: return
        if (!activity.isDestroyed && !activity.isFinishing) {
            // The page is clamped to the last one, so with fragments.size 5, index 4 gives 5,
            // which is clamped back to 4 and the pager stays put.
            val next = (activity.binding.viewPager.currentItem + 1).coerceAtMost(activity.fragments.size - 1)
            activity.binding.viewPager.setCurrentItem(next, true)
        }
    }
}
