/*
 * Either returns the fragment's host as a HomeActivity or, for any other index, opens
 * IntentFactory's screen through BaseAdActivity.startActivityWithAd and returns Unit.
 */
package ui.home

import app.ads.BaseAdActivity
import app.functions.NoArgFunction
import app.intent.IntentFactory
import com.seltavia.aitranslator.ui.features.home.HomeActivity

class HomeActivityProvider(private val fragment: HomeFragment, private val index: Int) :
    NoArgFunction {
    override fun invoke(): Any? {
        return when (this.index) {
            // This throws ClassCastException if the fragment's context is not a HomeActivity, and
            // requireContext throws IllegalStateException if the fragment is detached.
            0 -> fragment.requireContext() as HomeActivity

            else -> {
                BaseAdActivity.startActivityWithAd(
                    fragment.getHomeActivity(),
                    IntentFactory.createIntent(fragment.requireContext()),
                    false,
                    6
                )
                return Unit
            }
        }
    }
}
